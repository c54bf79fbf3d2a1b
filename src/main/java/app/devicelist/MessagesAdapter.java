/*
 * Turns a list of Messages into rows holding a localized sentence and a timestamp. getView
 * recycles rows through a ViewHolder in the view tag, picks a device label, and chooses a string
 * resource by the message's numeric type. It then formats the label into that resource, and for
 * two types also the message content. The creation time is formatted with the system's default
 * date pattern followed by a time of day.
 */
package app.devicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Messages;
import zuo.biao.library.util.TimeUtil;

public  final class MessagesAdapter extends BaseAdapter{

    public      ViewHolder          viewHolder;
    public      List<Messages>      messages;
    public      Context             context;

    /**
     * The list is kept by reference, so getCount and getView read its current contents; changes
     * appear once the owner calls notifyDataSetChanged.
     */
    public MessagesAdapter(BaseActivity context, List<Messages> messages){
        this.context = context;
        this.messages = messages;
    }



    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id does not stay attached to a message when the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.item_messages_view, null, true);
            viewHolder.tvDeviceName = (TextView) convertView.findViewById(R.id.tv_device_name);
            viewHolder.tvMessageContent = (TextView) convertView.findViewById(R.id.tv_message_content);
            viewHolder.tvMessageTime = (TextView) convertView.findViewById(R.id.tv_message_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        Messages message = messages.get(position);
        // A null or empty name falls back to the product code: a message with name "" and product
        // code "A1" is labelled "A1".
        String deviceName = message.getName();
        if (deviceName == null || deviceName.equals(""))
            deviceName = message.getProductCode();
        // Starts empty, so any type not listed below ends with blank content; the setText below
        // then also clears text left in a recycled row.
        String showText = "";
        // Types 1000, 1001 and 2000 to 2003 fill one placeholder with the label; 2007 and 2008
        // pass the message content first and the label second, so those resources must take their
        // arguments in that order.
        if (message.getType() == 1000)
            showText = String.format(context.getResources().getString(R.string.msg_connected_t0r1a2c3a4m), deviceName);
        else if (message.getType() == 1001)
            showText = String.format(context.getResources().getString(R.string.msg_disconnected_t0r1a2c3a4m), deviceName);
        else if (message.getType() == 2000)
            showText = String.format(context.getResources().getString(R.string.msg_upload_original_success_t0r1a2c3a4m), deviceName);
        else if (message.getType() == 2001)
            showText = String.format(context.getResources().getString(R.string.msg_upload_original_failed_t0r1a2c3a4m), deviceName);
        else if (message.getType() == 2002)
            showText = String.format(context.getResources().getString(R.string.msg_upload_thumbnail_success_t0r1a2c3a4m), deviceName);
        else if (message.getType() == 2003)
            showText = String.format(context.getResources().getString(R.string.msg_upload_thumbnail_failed_t0r1a2c3a4m), deviceName);
        else if (message.getType() == 2007)
            showText = String.format(context.getResources().getString(R.string.msg_device_upgrade_successfully_t0r1a2c3a4m), message.getContent(), deviceName);
        else if (message.getType() == 2008)
            showText = String.format(context.getResources().getString(R.string.msg_device_upgrade_failed_t0r1a2c3a4m), message.getContent(), deviceName);

        viewHolder.tvMessageContent.setText(showText);
        // Any failure while formatting the creation time is swallowed, and the time view is then
        // cleared.
        try{
        // The pattern is the system default date pattern with " HH:mm:ss" appended, so a pattern
        // of "dd/MM/yyyy" becomes "dd/MM/yyyy HH:mm:ss".
        viewHolder.tvMessageTime.setText(TimeUtil.formatDate(message.getCreateTime(),  TimeUtil.getSystemDefaultDateFormat(context) + " HH:mm:ss"));
        }catch (Exception ex){
            viewHolder.tvMessageTime.setText("");
        }

        return convertView;
    }

    public final class ViewHolder {
        public TextView tvDeviceName;
        public TextView tvMessageContent;
        public TextView tvMessageTime;
    }
}
