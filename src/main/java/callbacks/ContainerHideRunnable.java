package callbacks;

import android.view.View;

import com.zenvetec.bbazjannnat555j.Bank;

/**
 * End of the bank form's overlay fade-out (mode 18): takes the faded container out of the layout.
 */
public final class ContainerHideRunnable implements Runnable {
    public final int mode;
    public final Bank bank;

    public ContainerHideRunnable(int mode, Bank bank) {
        this.mode = mode;
        this.bank = bank;
    }

    @Override
    public final void run() {
        bank.container.setVisibility(View.GONE);
    }
}
