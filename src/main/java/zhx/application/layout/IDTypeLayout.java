/*
 * Provides a field for choosing a certificate type in SelectCertTypeActivity, which is given the
 * list and source stored by setData. On RESULT_OK, the "certType" extra becomes idType, and the
 * label is resolved through IdTypeUtil from that same list. setData therefore has to run before
 * the first click and before setIdType for labels to resolve. As with other launcher-based fields,
 * construction must happen before the activity has started.
 */
package zhx.application.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import zhx.application.activity.SelectCertTypeActivity;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.common.annotation.IdTypeUtil;

public class IDTypeLayout extends TextLayout {

    private ActivityResultLauncher<Intent> activityResultLauncher;
    private ArrayList<CertTypeModel> certTypeModels;
    private String idType;
    private int source;

    public IDTypeLayout(Context context) {
        this(context, null);
    }

    public IDTypeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both values are read again at every click, so later calls change what the next selection
     * screen receives.
     */
    public void setData(int source, ArrayList<CertTypeModel> certTypeModels) {
        this.certTypeModels = certTypeModels;
        this.source = source;
    }

    public IDTypeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(view -> {
            Intent intent = SelectCertTypeActivity.getIntent(getActivity(getContext()), certTypeModels, source);
            activityResultLauncher.launch(intent);
        });
        // In editor mode the launcher is never registered.
        if (!isInEditMode()) {
            activityResultLauncher = getActivity(getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        String selectedCertType = result.getData().getStringExtra("certType");
                        setIdType(selectedCertType);
                    }
                }
            });
        }
    }

    public void setIdType(String idType) {
        this.idType = idType;
        // The label depends on certTypeModels being set; setData must already have been called.
        setTextText(IdTypeUtil.getString(certTypeModels, idType));
    }

    public String getIdType() {
        return idType;
    }
}
