/*
 * Feeds a list view with devices from a caller-supplied list. Each row shows the device's name, a
 * bound marker when its status is 1, and a wifi icon chosen from its signal strength. Row views
 * are reused through a holder stored as the view's tag, so child views are looked up by id only
 * when a row is first inflated. The list is kept by reference, so callers must call
 * notifyDataSetChanged after changing it.
 */
package app.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltenex.trailcam.mobile.R;

import java.util.List;

import app.city.AppDataManager;
import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.model.Device;

public final class DeviceAdapter extends BaseAdapter {
   public DeviceViewHolder holder;
   public Context context;
   public int layoutRes;
   public List<Device> devices;

   /**
    * Uses the activity as the Context for inflation and string lookups; the raw List is stored
    * unchecked and is expected to hold Device objects.
    */
   public DeviceAdapter(BaseActivity activity, List devices, int layoutRes) {
      this.context = activity;
      this.layoutRes = layoutRes;
      this.devices = devices;
   }

   @Override
   public final int getCount() {
      return this.devices.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.devices.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         this.holder = new DeviceViewHolder();
         convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, null, true);
         this.holder.tvName = (TextView)convertView.findViewById(R.id.tv_device_name);
         this.holder.llSignal = (LinearLayout)convertView.findViewById(R.id.ll_signal_progress);
         this.holder.ivSignalProgress = (ImageView)convertView.findViewById(R.id.iv_signal_progress);
         convertView.setTag(this.holder);
      } else {
         this.holder = (DeviceViewHolder)convertView.getTag();
      }

      Device device = this.devices.get(position);
      // Stores the bound Device under a separate tag key, so it can be read back from the row view
      // while the holder stays in the default tag.
      convertView.setTag(R.id.dataBinding, device);
      AppDataManager.getInstance().getCurrentDevice();
      String name = device.getName();
      // Every occurrence of the prefix is removed, so General_Cam1 is shown as Cam1.
      if (name.contains("General_")) {
         name = name.replace("General_", "");
      }

      if (device.getStatus() == 1) {
         this.holder.tvName.setText(name + " (" + this.context.getResources().getString(R.string.bound_t0r1a2c3a4m) + ")");
      } else {
         this.holder.tvName.setText(name);
      }

      // Map signal strength in dBm to a wifi icon level.
      int signal = device.getSignals();
      // Example: a signal of -75 fails the -60 and -70 checks, passes the -80 check and shows
      // wifi_2; anything below -90 shows wifi_0.
      if (signal >= -60) {
         this.holder.ivSignalProgress.setImageResource(R.drawable.wifi_4);
      } else if (signal >= -70) {
         this.holder.ivSignalProgress.setImageResource(R.drawable.wifi_3);
      } else if (signal >= -80) {
         this.holder.ivSignalProgress.setImageResource(R.drawable.wifi_2);
      } else if (signal >= -90) {
         this.holder.ivSignalProgress.setImageResource(R.drawable.wifi_1);
      } else {
         this.holder.ivSignalProgress.setImageResource(R.drawable.wifi_0);
      }

      return convertView;
   }

   public final class DeviceViewHolder {
      public TextView tvName;
      public LinearLayout llSignal;
      public ImageView ivSignalProgress;
   }
}
