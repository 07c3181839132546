// Stand-in for the support library's alert dialog builder (shrunk name t), over AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t extends AlertDialog.Builder {

    public t(Context context) {
        super(context);
    }

    public t a(int messageId) {
        setMessage(messageId);
        return this;
    }

    public t a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public t b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        return create();
    }
}
