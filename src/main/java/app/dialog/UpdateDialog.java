/*
 * Full-screen update prompt that shows the version name and HTML description and passes button
 * taps to an UploadListener. The caller must set version and callback before the view is created,
 * because onCreateView reads version only once. Without a version, the texts keep their layout
 * defaults. When the update is both needed and mandatory, the cancel button is hidden and back is
 * consumed, which leaves submit as the only action.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.idr.danagampang.cockles.R;
import com.js.uangcash.entity.Home;

public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    public Button submitButton;
    public TextView desc;
    public Button cancelButton;
    public Home.Version version;
    public UploadListener callback;
    public TextView versionText;
    public View mView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both values are negative constants, so the base class passes them to setLayout without
        // dp conversion; they are read later, in onResume.
        height = ViewGroup.LayoutParams.MATCH_PARENT;
        width = ViewGroup.LayoutParams.MATCH_PARENT;

        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(
                R.layout.layout_dialog_update, container, false);

        desc = (TextView) mView.findViewById(R.id.des);
        submitButton = (Button) mView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(this);
        cancelButton = (Button) mView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        versionText = (TextView) mView.findViewById(R.id.tv_version);
        versionText.setOnClickListener(this);
        if(version != null){
            versionText.setText(version.name);
            desc.setText(Html.fromHtml(version.description));
            // Cancel is hidden only when both flags hold; an update that is needed but optional
            // keeps the button.
            if(version.isNeedUpdate() && version.isMustUpdate()){
                cancelButton.setVisibility(View.GONE);
            }
        }
        // Back is consumed for every version, not only for mandatory ones.
        getDialog().setOnKeyListener(new KeyConsumeListener(UpdateDialog.this));
        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                if(callback!=null){
                    // Submit does not dismiss; the callback receives this fragment and decides
                    // whether to close it.
                    callback.onOK(this);
                }
                break;
            case R.id.btnCancel:
                if(callback!=null){
                    callback.onCancel();
                }
                // Cancel dismisses after the callback runs, and also when no callback is set.
                dismiss();
                break;
            // Taps on the version text land here and do nothing.
            default:
                break;
        }
    }

    public interface UploadListener{
        void onCancel();
        void onOK(DialogFragment dialog);
    }
}
