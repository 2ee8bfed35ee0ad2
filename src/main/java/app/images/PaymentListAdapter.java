/*
 * RecyclerView adapter whose layout and binding are chosen by a viewType fixed at construction,
 * not per row. Mode 0 shows payment history rows in PaymentViewHolder, 1 shows credit/debit
 * statement rows in MarketRowHolder, 2 shows status-colored wallet rows in GameRowHolder, and any
 * other value shows notifications in NotificationViewHolder. onCreateViewHolder inflates the
 * layout for that mode and looks up its child views. onBindViewHolder then casts both the holder
 * and the item at the position to that mode's types, so the list contents must match the mode.
 * Labels go through StringResourceTable.translateWithAppContext before amounts are appended.
 */
package app.images;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.bbazjannnat555j.R;
import com.zenvetec.bbazjannnat555j.model.Notificationlist;
import com.zenvetec.bbazjannnat555j.model.PaymentResponseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u0.W_2;

import app.handlers.StringResourceTable;

public final class PaymentListAdapter extends RecyclerView.Adapter<W_2> {
    /**
     * Every switch below branches on this field, never on the per-row type that RecyclerView
     * passes in.
     */
    public final int viewType;

    /**
     * Picks mode 2 but leaves context and items null, so getItemCount returns 0 until items is
     * assigned.
     */
    public PaymentListAdapter() {
        viewType = 2;
    }

    public Context context;
    /**
     * Untyped list whose elements must match viewType: PaymentResponseData in modes 0 to 2, and
     * otherwise an ArrayList of Notificationlist, because binding and counting cast it.
     */
    public List items;

    public PaymentListAdapter(Context context, List items,
                              int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * Statement-mode constructor; a null list is replaced with an empty one, so the adapter starts
     * with zero rows.
     */
    public PaymentListAdapter(
            Context aContext, List dataModelArrayList1) {
        viewType = 1;
        items = dataModelArrayList1 == null ? Collections.emptyList() : dataModelArrayList1;
        context = aContext;
    }


    @Override
    public long getItemId(int position) {
        // In the three payment modes the id is just the position, so ids move when rows are
        // inserted or removed; other modes use RecyclerView's default.
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * Also returns the index unchanged for payment kinds, so each position gets its own value.
     * onCreateViewHolder does not read the value it receives.
     */
    @Override
    public int getItemViewType(int index) {
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                return index;
            default:
                return super.getItemViewType(index);
        }
    }

    @Override
    public final int getItemCount() {
        List items1 = this.items;
        // A null list counts as empty in every mode.
        if (items1 == null) {
            return 0;
        }
        switch (viewType) {
            case 0:
            case 1:
            case 2:
                return items1.size();
            default:
                // Notification mode counts through an ArrayList cast, so the list must be an
                // ArrayList there.
                return ((ArrayList) items1).size();
        }
    }

    @Override
    public final void onBindViewHolder(W_2 holder2, int position) {
        switch (viewType) {
            case 0:
                PaymentViewHolder holder = (PaymentViewHolder) holder2;
                PaymentResponseData mm = (PaymentResponseData) this.items.get(position);

                holder.remarkText.setText(mm.getRemark());

                holder.dateTimeText.setText(mm.getDate() + " , " + mm.getTime());
                holder.beforeAmountText.setText(mm.getBamount());
                // The balance line is the translated "Current Balence : " label followed by the
                // after-amount.
                holder.balanceText.setText(StringResourceTable.translateWithAppContext("Current Balence : ") + mm.getAamount());

                // Type "paid" shows the amount with a "-" sign and paints the amount, debit line,
                // balance and indicator red. "received" does the same in green with "+". Any other
                // type sets none of these views during this bind.
                if ("paid".equals(mm.getType())) {
                    holder.amountText.setText(StringResourceTable.translateWithAppContext("-") + mm.getAmount());
                    holder.amountText.setTextColor(Color.parseColor("#ff0000"));
                    holder.debitCreditText.setText(StringResourceTable.translateWithAppContext("Debit : ") + mm.getAmount());
                    holder.debitCreditText.setTextColor(Color.parseColor("#ff0000"));
                    holder.balanceText.setTextColor(Color.parseColor("#ff0000"));
                    holder.indicatorLayout.setBackgroundColor(Color.parseColor("#ff0000"));
                }

                if ("received".equals(mm.getType())) {
                    holder.amountText.setText(StringResourceTable.translateWithAppContext("+") + mm.getAmount());
                    holder.amountText.setTextColor(Color.parseColor("#4CAF50"));
                    holder.debitCreditText.setText(StringResourceTable.translateWithAppContext("Credit : ") + mm.getAmount());
                    holder.debitCreditText.setTextColor(Color.parseColor("#4CAF50"));
                    holder.balanceText.setTextColor(Color.parseColor("#4CAF50"));
                    holder.indicatorLayout.setBackgroundColor(Color.parseColor("#4CAF50"));
                }

                // Mode recolors only the balance ("withdraw" red, "deposit" green) and runs after
                // the type checks, so it wins. For example, type "received" with mode "withdraw"
                // gives a green amount but a red balance.
                if ("withdraw".equals(mm.getMode())) {
                    holder.balanceText.setTextColor(Color.parseColor("#ff0000"));
                }

                if ("deposit".equals(mm.getMode())) {
                    holder.balanceText.setTextColor(Color.parseColor("#4CAF50"));
                }
                break;

            case 1:
                MarketRowHolder holder1 = (MarketRowHolder) holder2;
                PaymentResponseData mm1 = (PaymentResponseData) this.items.get(position);

                holder1.secondValueView.setText(mm1.getRemark());
                holder1.firstValueView.setText(mm1.getDate() + " , " + mm1.getTime());

                // A null or empty type skips the balance and amount lines entirely. "received" is
                // a green credit and any other type is a red debit. A literal ".00" is appended,
                // so amount "250" shows as the translated "Credit " followed by "250.00".
                if (!TextUtils.isEmpty(mm1.getType())) {
                    if (mm1.getType().equals("received")) {
                        holder1.titleView.setText(StringResourceTable.translateWithAppContext("Current Balance : ")  + mm1.getAamount());
                        holder1.dateView.setText(StringResourceTable.translateWithAppContext("Credit ")  + mm1.getAmount() + ".00");
                        holder1.titleView.setTextColor(Color.parseColor("#4CAF50"));
                        holder1.dateView.setTextColor(Color.parseColor("#4CAF50"));
                        holder1.setsContainer.setBackgroundColor(Color.parseColor("#4CAF50"));
                    } else {
                        holder1.titleView.setText(StringResourceTable.translateWithAppContext("Current Balance : ")  + mm1.getAamount());
                        holder1.dateView.setText(StringResourceTable.translateWithAppContext("Debit ")  + mm1.getAmount() + ".00");
                        holder1.titleView.setTextColor(Color.parseColor("#ff0000"));
                        holder1.dateView.setTextColor(Color.parseColor("#ff0000"));
                        holder1.setsContainer.setBackgroundColor(Color.parseColor("#ff0000"));
                    }
                }
                break;

            case 2:
                GameRowHolder holder3 = (GameRowHolder) holder2;
                PaymentResponseData mm3 = (PaymentResponseData) this.items.get(position);

                holder3.firstValueView.setText(mm3.getRemark());
                holder3.dateView.setText(mm3.getDate() + " , " + mm3.getTime());
                // The amount always gets a "- " prefix, whatever the status.
                holder3.titleView.setText(StringResourceTable.translateWithAppContext("- ") + mm3.getAmount());

                // Status picks the color of the indicator and the amount: "success" is green,
                // "pending" amber, and any other non-empty value red. All three set the mode text
                // on a rounded background; an empty status sets none of these.
                if (!TextUtils.isEmpty(mm3.getStatus())) {
                    if (mm3.getStatus().equals("success")) {
                        holder3.secondValueView.setBackgroundResource(R.drawable.root_background_rounded_tv);
                        holder3.secondValueView.setText(mm3.getMode());
                        holder3.thirdValueView.setBackgroundColor(Color.parseColor("#4bab43"));
                        holder3.titleView.setTextColor(Color.parseColor("#4bab43"));
                    } else if (mm3.getStatus().equals("pending")) {
                        holder3.secondValueView.setBackgroundResource(R.drawable.root_background_rounded_tv);
                        holder3.secondValueView.setText(mm3.getMode());
                        holder3.thirdValueView.setBackgroundColor(Color.parseColor("#FFC107"));
                        holder3.titleView.setTextColor(Color.parseColor("#FFC107"));
                    } else {
                        holder3.secondValueView.setBackgroundResource(R.drawable.root_background_rounded_tv);
                        holder3.secondValueView.setText(mm3.getMode());
                        holder3.thirdValueView.setBackgroundColor(Color.parseColor("#ea3333"));

                        holder3.titleView.setTextColor(Color.parseColor("#ea3333"));
                    }
                }
                break;

            default:
                // Each notification field is rendered through Html.fromHtml, so markup in the
                // title, description and second remark shows as styled text.
                ArrayList<Notificationlist> dataModelArrayList = (ArrayList<Notificationlist>) this.items;

                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder2;
                Notificationlist dataModel = dataModelArrayList.get(position);

                notificationHolder.titleText.setText(Html.fromHtml(dataModel.getNtitle()));

                Spanned desc = Html.fromHtml(dataModel.getNdesc());
                notificationHolder.descriptionText.setText(desc);

                Spanned remark2 = Html.fromHtml(dataModel.getRemark2());
                notificationHolder.remarkText.setText(remark2);
                break;
        }
    }

    /**
     * Ignores the type argument and builds one holder shape per viewType. The id-to-field pairing
     * here is what binding relies on; for example, balanceText is the view with id status and
     * debitCreditText the one with id mode.
     */
    @Override
    public final W_2 onCreateViewHolder(ViewGroup viewGroup1, int type) {        switch (viewType) {
        case 0:
            // With attachToRoot false, the row is only sized against the parent, and RecyclerView
            // attaches it later.
            View v1 = LayoutInflater.from(this.context)
                    .inflate(R.layout.activity_payment_list_item, viewGroup1, false);
            PaymentViewHolder cateD = new PaymentViewHolder(v1);
            cateD.remarkText = v1.findViewById(R.id.remark);
            cateD.dateTimeText = v1.findViewById(R.id.datetime);
            cateD.beforeAmountText = v1.findViewById(R.id.bamount);
            cateD.debitCreditText = v1.findViewById(R.id.mode);
            cateD.amountText = v1.findViewById(R.id.amount);
            cateD.balanceText = v1.findViewById(R.id.status);
            cateD.indicatorLayout = v1.findViewById(R.id.isOpenSet1);
            return cateD;
        case 1:
            View v2 = LayoutInflater.from(this.context).inflate(R.layout.market_inbox_item, viewGroup1, false);
            MarketRowHolder cateD1 = new MarketRowHolder(v2);

            // In mode 1, secondValueView (id open) receives the remark and firstValueView (id
            // date) receives the date and time.
            cateD1.secondValueView = v2.findViewById(R.id.open);
            cateD1.firstValueView = v2.findViewById(R.id.date);
            cateD1.titleView = v2.findViewById(R.id.diplsy_name);
            cateD1.dateView = v2.findViewById(R.id.outer);
            cateD1.setsContainer = v2.findViewById(R.id.isOpenSet1);
            return cateD1;

        case 2:
            View v3 = LayoutInflater.from(this.context).inflate(R.layout.market_wallet_statement_inbox_item, viewGroup1, false);
            GameRowHolder cateD2 = new GameRowHolder(v3);
            // Mode 2 pairs them differently: firstValueView (id open) gets the remark and dateView
            // (id date) the date. secondValueView (id jodi) shows the mode, and thirdValueView (id
            // closeset) is the status-colored strip.
            cateD2.firstValueView = v3.findViewById(R.id.open);
            cateD2.dateView = v3.findViewById(R.id.date);
            cateD2.secondValueView = v3.findViewById(R.id.jodi);
            cateD2.titleView = v3.findViewById(R.id.diplsy_name);
            cateD2.thirdValueView = v3.findViewById(R.id.closeset);
            return cateD2;

        default:
            View v = LayoutInflater.from(this.context)
                    .inflate(R.layout.activity_notification_list_item, viewGroup1, false);
            NotificationViewHolder catD = new NotificationViewHolder(v);
            catD.titleText = v.findViewById(R.id.ntitle);
            catD.descriptionText = v.findViewById(R.id.ndesc);
            catD.remarkText = v.findViewById(R.id.remark2);
            return catD;
    }
    }

}
