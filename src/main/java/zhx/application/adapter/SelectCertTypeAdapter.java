/*
 * Binds a RecyclerView list of string items, showing for each the text IdTypeUtil.getString finds
 * for it among the CertTypeModel entries given at construction.
 */
package zhx.application.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import zhx.application.bean.common.CertTypeModel;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.ItemSelectCertTypeBinding;

public class SelectCertTypeAdapter extends CommonAdapter<String, ItemSelectCertTypeBinding> {

    private ArrayList<CertTypeModel> certTypeModels;

    public SelectCertTypeAdapter(ArrayList<CertTypeModel> certTypeModels) {
        this.certTypeModels = certTypeModels;
    }

    @Override
    protected ItemSelectCertTypeBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        return ItemSelectCertTypeBinding.inflate(layoutInflater,parent,false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemSelectCertTypeBinding viewBinding, String item, int position) {
        // Only the title is set; the lookup list is private and fixed for the adapter's life.
        viewBinding.tvTitle.setText(IdTypeUtil.getString(certTypeModels,item));
    }
}
