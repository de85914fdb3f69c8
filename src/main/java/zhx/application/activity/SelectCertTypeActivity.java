/*
 * Lists identity-document type codes and returns the tapped one to the caller as "certType" with
 * RESULT_OK. Callers open it through start or getIntent, passing an optional list of CertTypeModel
 * and a source constant. onBindView reads both: a supplied list is used as is, and when it is
 * absent a default code list is chosen by source.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import zhx.application.adapter.SelectCertTypeAdapter;
import zhx.application.base.ActionBarActivity;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.databinding.ActivitySelectCertBinding;

public class SelectCertTypeActivity extends ActionBarActivity<ActivitySelectCertBinding> {
    /**
     * Source values read in onBindView; any value other than SOURCE_PASSENGER_OTHER or
     * SOURCE_REGISTER gets the full default list.
     */
    public static int SOURCE_PASSENGER = 0;
    public static int SOURCE_PASSENGER_OTHER = 1;
    public static int SOURCE_REGISTER = 2;
    private int source = SOURCE_PASSENGER;
    private ArrayList<CertTypeModel> certTypeModels;

    private SelectCertTypeAdapter adapter;

    public static void start(Activity activity, ArrayList<CertTypeModel> certTypeModels, int requestCode,int source){
        activity.startActivityForResult(getIntent(activity,certTypeModels,source),requestCode);
    }

    /**
     * The model list goes in as a Serializable extra, and onBindView casts it back; null is
     * allowed and triggers the defaults.
     */
    public static Intent getIntent(Activity activity, ArrayList<CertTypeModel> certTypeModels, int source){
        Intent intent = new Intent(activity,SelectCertTypeActivity.class);
        intent.putExtra("certTypeModels",certTypeModels);
        intent.putExtra("source",source);
        return intent;
    }

    @Override
    protected ActivitySelectCertBinding getViewBinding(LayoutInflater inflater, RelativeLayout parent) {
        return ActivitySelectCertBinding.inflate(inflater,parent,false);
    }

    @Override
    protected void onBindView(Bundle savedInstanceState) {
        source = getIntent().getIntExtra("source",SOURCE_PASSENGER);
        certTypeModels = (ArrayList<CertTypeModel>) getIntent().getSerializableExtra("certTypeModels");
        setTitleBarTitle("选择证件类型");
        setTitleBarRightHome();
        adapter = new SelectCertTypeAdapter(certTypeModels);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        // The adapter's item callback hands over the code string, which becomes the result.
        adapter.setOnItemClickListener((holder, s, i) -> returnCertInfo(s));

        List<String> list = new ArrayList<>();
        // A supplied list, even an empty one, takes precedence over the defaults; each model
        // contributes its identityKind.
        if (certTypeModels!=null){
            for (CertTypeModel certTypeModel : certTypeModels){
                list.add(certTypeModel.getIdentityKind());
            }
        }else{
            // SOURCE_PASSENGER_OTHER gets only three codes. SOURCE_REGISTER and the fallback
            // branch currently get the same seven codes.
            if (source == SOURCE_PASSENGER_OTHER){
                list.add("hz");
                list.add("HKP");
                list.add("TWP");
            }else if (source == SOURCE_REGISTER){
                list.add("sfz");
                list.add("hz");
                list.add("yj");
                list.add("HO");
                list.add("TB");
                list.add("RPHK");
                list.add("RPTW");
            }else{
                list.add("sfz");
                list.add("hz");
                list.add("yj");
                list.add("HO");
                list.add("TB");
                list.add("RPHK");
                list.add("RPTW");
            }
        }

        adapter.setDatas(list);
    }

    /**
     * 回传证件类型信息
     *
     */
    private void returnCertInfo(String certType){

        Intent data = new Intent();
        data.putExtra("certType", certType);

        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
