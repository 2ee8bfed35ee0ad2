package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import results.ResultData;

/**
 * Starts the given intent for a result and hands back a ResultData. The kind passed in is 2,
 * "start for result", the only kind the app uses.
 */
public final class ResultContract extends ActivityResultContract<Intent, Object> {

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new ResultData(resultCode, intent);
    }
}
