/*
 * Binds a list of passengers to rows that show the Chinese surname and given name joined with the
 * ID number, each with a delete control. Deleting removes the entry from the list given to the
 * constructor, posts an empty Passenger on the default EventBus so subscribers can react, and then
 * redraws the list.
 */
package zhx.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zhx.application.R;
import zhx.application.bean.passenger.Passenger;

public class EditPassengerAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Held by reference, so removals made here also change the caller's list.
     */
    private List<Passenger> mList;
    private Context mContext;

    public EditPassengerAdapter(Context context, List<Passenger> list){
        this.mContext= context;
        this.mInflater=LayoutInflater.from(context);
        this.mList=list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Rows are inflated once and reused, and the ViewHolder stored as the tag avoids repeated
        // findViewById calls.
        if(convertView==null){
            viewHolder=new ViewHolder();
            view=mInflater.inflate(R.layout.item_edit_passenger,null);
            viewHolder.name=view.findViewById(R.id.item_tv_passenger_name);
            viewHolder.delete=view.findViewById(R.id.iv_delete_passenger);

            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
            view=convertView;
        }
        Passenger passenger=mList.get(position);
        viewHolder.name.setText(passenger.getSurnameZh() + passenger.getGivennameZh()+"    "+passenger.getIdNumber());
        // The listener is set again on every bind, so a recycled row deletes the position it now
        // shows.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(position);
                EventBus.getDefault().post(new Passenger());
                notifyDataSetChanged();
            }
        });
        return view;
    }
    class ViewHolder{
        public TextView name;
        public View delete;
    }
}
