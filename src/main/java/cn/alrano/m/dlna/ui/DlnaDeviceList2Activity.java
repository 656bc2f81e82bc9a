/*
 * Shows the known UPnP devices as a list of names and lets the user pick one as the cast target.
 * While the page is open it listens to the shared registry, and each device added or removed
 * rebuilds the whole list from the shared device list. Picking a row stores the device through
 * ClingManager and closes the page. The listener is only added and removed when ClingManager has a
 * service bound at that moment.
 */
package cn.alrano.m.dlna.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.dlna.entity.ClingDevice;
import cn.alrano.m.dlna.entity.ClingDeviceList;
import cn.alrano.m.dlna.entity.IDevice;
import cn.alrano.m.dlna.listener.BrowseRegistryListener;
import cn.alrano.m.dlna.listener.DeviceListChangedListener;
import cn.alrano.m.dlna.service.manager.ClingManager;

import org.fourthline.cling.registry.Registry;

import java.util.List;

/**
 * 选择投屏设备: 选中返回 RESULT_OK, 返回键为 RESULT_CANCELED
 */
public class DlnaDeviceList2Activity extends BaseActivity {
    /**
     * A single listener object, so the instance added in onCreate is the same one removed in
     * onDestroy.
     */
    private final BrowseRegistryListener mRegistryListener = new BrowseRegistryListener();
    private LinearLayout mDeviceLl;
    private TextView mEmptyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna_device_list);
        mEmptyTv = findViewById(R.id.dlna_empty_tv);
        findViewById(R.id.dlna_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDeviceLl = findViewById(R.id.dlna_device_ll);
        // 页面打开期间新发现或离开的设备也刷新到列表
        mRegistryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {
            @Override
            public void onDeviceAdded(IDevice device) {
                refresh();
            }

            @Override
            public void onDeviceRemoved(IDevice device) {
                refresh();
            }
        });
        Registry registry = ClingManager.getInstance().getRegistry();
        if (registry != null) {
            registry.addListener(mRegistryListener);
        }
        // Draws the currently known devices at once instead of waiting for the first change
        // callback.
        refresh();
    }

    private void refresh() {
        // Change callbacks may come from another thread, so the rebuild is posted to the UI
        // thread; when already on it, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<ClingDevice> devices = ClingDeviceList.getInstance().getClingDeviceList();
                // Every row is removed and inflated again on each change, so rows never duplicate
                // and departed devices drop out.
                mDeviceLl.removeAllViews();
                for (final ClingDevice d : devices) {
                    TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_dlna_device, mDeviceLl, false);
                    item.setText(d.getDevice().getDetails().getFriendlyName());
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClingManager.getInstance().setSelectedDevice(d);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                    mDeviceLl.addView(item);
                }
                // The empty hint is visible only when the list holds no devices.
                mEmptyTv.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Registry registry = ClingManager.getInstance().getRegistry();
        if (registry != null) {
            registry.removeListener(mRegistryListener);
        }
    }
}
