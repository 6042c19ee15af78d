/*
 * Shows a dialog that announces a newer app version. The (Context, String) constructor stores the
 * version text and a format string taken from resources. onCreate then inflates the layout and
 * fills in the version label. The update button opens a web page and closes the dialog.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calririx.vicloth2.R;

public class VersionDialog extends Dialog {
    private TextView textView;
    private Button update;
    private String version;
    private String versionFormat;
    private Context mContext;

    public VersionDialog(@NonNull Context context) {
        super(context);
    }

    public VersionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets mContext, version and versionFormat, which setCustomDialog and
     * the click handler read.
     */
    public VersionDialog(@NonNull Context context, String version) {
        super(context);
        mContext=context;
        this.version=version;
        versionFormat=context.getString(R.string.new_version_hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomDialog();
    }

    private void setCustomDialog() {
        // The view is inflated with no parent, so it is attached only by setContentView below.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.version_dialog_layout, null);
        super.setContentView(mView);
        textView= (TextView) mView.findViewById(R.id.version);
        // The version is substituted into the resource format; for example, a format "New: %s"
        // with "2.1" gives "New: 2.1".
        textView.setText(String.format(versionFormat, version));
        update= (Button) mView.findViewById(R.id.update);
        update.setOnClickListener(clickListener);


    }
    private View.OnClickListener  clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Uri uri=Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.calririx.vicloth");
            Intent it=new Intent(Intent.ACTION_VIEW,uri);
            // Starts the activity through the context passed at construction, then dismisses so
            // the dialog does not stay up after the page opens.
            mContext.startActivity(it);
            dismiss();
        }
    };
}
