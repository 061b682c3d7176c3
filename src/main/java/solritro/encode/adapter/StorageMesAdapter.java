/*
 * Shows saved messages in a RecyclerView, one row per ObjMessage with its plain text, encrypted
 * text and formatted save time. onCreateViewHolder inflates each row, and it also takes the
 * parent's Context and opens a DataBaseAdapter on it. The click handlers set in onBindViewHolder
 * use both of these. Each row can open CreateCode with its message for editing, delete its record
 * from the database and from the held list, or be tapped to show both texts in full.
 */
package solritro.encode.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import solritro.encode.createsecretcode.CreateCode;
import solritro.encode.createsecretcode.ObjMessage;
import solritro.encode.createsecretcode.R;
import solritro.encode.database.DataBaseAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class StorageMesAdapter extends RecyclerView.Adapter<StorageMesAdapter.MyViewHolder>{
    /**
     * Taken from the parent in onCreateViewHolder; used to start CreateCode and to show toasts.
     */
    Context activity;
    /**
     * Held by reference, not copied, so removals made here also change the list the caller passed
     * in.
     */
    ArrayList<ObjMessage> arr_obj;
    /**
     * Rebuilt on every onCreateViewHolder call, replacing the one made before.
     */
    DataBaseAdapter database;

    public StorageMesAdapter(ArrayList<ObjMessage> arr_obj) {
        this.arr_obj = arr_obj;
    }

    @Override
    public StorageMesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself when the row is
        // shown.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txtsms,parent, false);
        activity=parent.getContext();
        database=new DataBaseAdapter(activity);
        return new MyViewHolder(view);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_mess_encrypt,txt_mess,txt_remove,txt_edit,txt_time;
        LinearLayout lay_info;
        public MyViewHolder(View itemView) {
            super(itemView);
            txt_mess_encrypt=(TextView)itemView.findViewById(R.id.txt_mess_encrypt);
            txt_mess=(TextView)itemView.findViewById(R.id.txt_mess);
            txt_remove=(TextView)itemView.findViewById(R.id.txt_remove);
            txt_edit=(TextView)itemView.findViewById(R.id.txt_edit);
            txt_time=(TextView)itemView.findViewById(R.id.txt_time);
            lay_info=(LinearLayout)itemView.findViewById(R.id.lay_info);

        }

    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry skips all binding, so the holder keeps the texts and listeners of the row
        // it showed before.
        final ObjMessage object= this.arr_obj.get(position);
        if(object!=null){
            holder.txt_mess.setText(object.getMessage());
            holder.txt_mess_encrypt.setText(object.getMessage_encrypt());
            // The time is read as epoch milliseconds, as CreateCode saves it with
            // System.currentTimeMillis.
            holder.txt_time.setText(getDate(object.getTime()));
            // A recycled holder may have been expanded for another message, so each bind starts
            // collapsed to one line, as the layout does.
            holder.txt_mess.setEllipsize(TextUtils.TruncateAt.END);
            holder.txt_mess_encrypt.setEllipsize(TextUtils.TruncateAt.END);
            holder.txt_mess.setMaxLines(1);
            holder.txt_mess_encrypt.setMaxLines(1);
            holder.txt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // chinh sua tin nhan
                    Intent intent = new Intent(activity, CreateCode.class);
                    // The message goes as a Serializable extra under MESSAGE, which CreateCode
                    // reads back. No activity_id is sent, so CreateCode uses 1 and its goHome only
                    // finishes.
                    intent.putExtra("MESSAGE", object);
                    activity.startActivity(intent);
                }
            });
            holder.txt_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database record goes first, then the list entry, then every row is
                    // redrawn.
                    database.DELETE_code(object.getId());
                    arr_obj.remove(position);
                    notifyDataSetChanged();
                    Toast.makeText(activity,"delete message done!",Toast.LENGTH_SHORT).show();
                }
            });
            holder.lay_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing ellipsize and lifting the line cap shows both texts in full until
                    // the row is bound again.
                    holder.txt_mess.setEllipsize(null);
                    holder.txt_mess_encrypt.setEllipsize(null);
                    holder.txt_mess.setMaxLines(Integer.MAX_VALUE);
                    holder.txt_mess_encrypt.setMaxLines(Integer.MAX_VALUE);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.arr_obj.size();
    }

    /**
     * Formats in the device's default time zone. Example: 0 becomes 01/01/1970 00:00:00 when that
     * zone is UTC.
     */
    public String getDate(long time) {
        // "HH" is the 24-hour clock, so 01:00 and 13:00 print apart.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(time);
        String dateNow = formatter.format(currentDate.getTime());
        return dateNow;
    }
}
