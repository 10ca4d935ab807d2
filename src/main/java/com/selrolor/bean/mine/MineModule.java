/*
 * A row for a multi-type adapter list: getItemType returns the contentType given to the
 * constructor, which the adapter uses to choose the row layout. getMineModuleOneList builds eight
 * title and icon entries, reading each title from string resources through CommonUtils.getString.
 */
package com.selrolor.bean.mine;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selrolor.R;
import com.selrolor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MineModule implements MultiItemEntity {
    public int contentType ;
    public MineModule(int contentType){
        this.contentType = contentType;
    }
    @Override
    public int getItemType() {
        return contentType;
    }
    /**
     * The class is not static, so each entry is tied to an enclosing MineModule;
     * getMineModuleOneList supplies this as that enclosing instance.
     */
    public class MineModuleOne{
        public String title;
        public int pic;
        public MineModuleOne(String title,int drawable){
            this.title = title;
            this.pic = drawable;
        }

        public String getTitle() {
            // A null or empty title becomes "", so this getter never returns null, though the
            // public field itself can still be null.
            return TextUtils.isEmpty(title)?"":title;
        }

        public int getPic() {
            return pic;
        }
    }
    /**
     * Builds a new list on every call, and the list order follows the order of the adds.
     */
    public List<MineModuleOne> getMineModuleOneList(){
        List<MineModuleOne> mineModuleOnes = new ArrayList<>();
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_1),R.mipmap.huiyuanzhongxin));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_2),R.mipmap.yajinzhongxin));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_3),R.mipmap.wodedingdan));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_4),R.mipmap.wodeduanpin));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_5),R.mipmap.wuyakefu));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_6),R.mipmap.wuyashenqun));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_7),R.mipmap.renwuzhongxin));
        mineModuleOnes.add(new MineModuleOne(CommonUtils.getString(R.string.mine_module_one_8),R.mipmap.jifenshangcheng));
        return mineModuleOnes;
    }
}
