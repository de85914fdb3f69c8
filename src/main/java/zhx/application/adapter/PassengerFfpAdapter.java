/*
 * Lists TravelerFfp entries one row each, putting getFfpName into the row title. The base
 * CommonAdapter gets bindings from getViewBinding and calls convert per position.
 */
package zhx.application.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.ItemPassengerFfpBinding;

public class PassengerFfpAdapter  extends CommonAdapter<TravelerFfp, ItemPassengerFfpBinding> {
    @Override
    protected ItemPassengerFfpBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemPassengerFfpBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void convert(RecyclerHolder holder, ItemPassengerFfpBinding binding, TravelerFfp travelerFfp, int position) {
        // Only the title is bound; holder and position are unused.
        binding.tvTitle.setText(travelerFfp.getFfpName());
    }
}
