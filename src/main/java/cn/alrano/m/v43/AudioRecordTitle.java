/*
 * List data entry whose getItemType always reports item type 1.
 */
package cn.alrano.m.v43;

import cn.alrano.m.greenentity.ListenItemData;

public class AudioRecordTitle extends ListenItemData {
    @Override
    public int getItemType() {
        return 1;
    }
}
