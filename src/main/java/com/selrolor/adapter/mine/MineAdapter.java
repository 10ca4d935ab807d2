/*
 * Renders a multi-type list whose MINE_TYPE_1 rows each hold a nested four-column grid of entries,
 * each with a Glide-loaded picture and a title. A tap on a grid entry is routed by comparing its
 * title with the string resources mine_module_one_1 to mine_module_one_8. These open the recharge
 * screen, the order list, the comment screen, contract info pages or a web page. mContext is
 * refreshed from getContext() on every bind and then read by the click handler and both helper
 * methods, so those helpers depend on at least one row having been bound.
 */
package com.selrolor.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrolor.App;
import com.selrolor.MainActivity;
import com.selrolor.R;
import com.selrolor.activity.ContractInfoActivity;
import com.selrolor.activity.MineCommentActivity;
import com.selrolor.activity.OrderListActivity;
import com.selrolor.activity.RechargeActivity;
import com.selrolor.bean.mine.MineModule;
import com.selrolor.common.factory.MyApplication;
import com.selrolor.utils.CommonUtils;
import com.selrolor.web.WebActivity;

import java.util.List;

public class MineAdapter extends BaseMultiItemQuickAdapter<MineModule, BaseViewHolder> {
    /**
     * The only view type registered, mapped to item_mine_one in the constructor; convert fills in
     * rows of this type and does nothing for any other.
     */
    public static final int MINE_TYPE_1 = 0x001;

    /**
     * Stays null until the first convert call; after that it holds the adapter's context for
     * launching activities.
     */
    public Context mContext;

    public MineAdapter(List<MineModule> data) {
        super(data);
        addItemType(MINE_TYPE_1, R.layout.item_mine_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineModule item) {
        mContext = getContext();
        switch (helper.getItemViewType()) {
            case MINE_TYPE_1:
                // A new sub-adapter and click listener are built on every bind, so a recycled row
                // gets a fresh grid for its new item rather than reusing the old one.
                List<MineModule.MineModuleOne> mineModuleOneList = item.getMineModuleOneList();
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
                BaseQuickAdapter subAdapter = new BaseQuickAdapter<MineModule.MineModuleOne, BaseViewHolder>(R.layout.item_mine_one_sub, mineModuleOneList) {

                    @Override
                    protected void convert(BaseViewHolder helper, MineModule.MineModuleOne item) {
                        ImageView iv = (ImageView) helper.getView(R.id.iv_pic);
                        // Uses the application context, so the image request follows the
                        // application's lifecycle rather than the hosting screen's.
                        Glide.with(MyApplication.getContext())
                                .load(item.pic)
                                .into(iv);
                        helper.setText(R.id.tv_title, item.title);
                    }
                };
                subAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Reads the tapped entry back from the sub-adapter's data by position; the
                        // destination depends only on the entry's title text. A title equal to
                        // none of the eight strings does nothing.
                        MineModule.MineModuleOne data = (MineModule.MineModuleOne) subAdapter.getData().get(position);
                        // Branches four to six cast mContext to MainActivity to use its
                        // right-to-left transition, so they require the bound context to be that
                        // activity.
                        if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_1))) {
                            // The first entry passes 0 and the second passes 1 to the recharge
                            // screen under the CONTRACT_INFO extra.
                            openRechargeActivity(0);
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_2))) {
                            openRechargeActivity(1);
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_3))) {
                            Intent intent = new Intent(mContext, OrderListActivity.class);
                            mContext.startActivity(intent);
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_4))) {
                            ((MainActivity) mContext).turnToActivityWithFromRightToLeftAnim(MineCommentActivity.class);
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_5))) {
                            // ContractInfoActivity gets CONTRACT_INFO 1 for entry five and 0 for
                            // entry six.
                            Intent intent = new Intent(mContext, ContractInfoActivity.class);
                            intent.putExtra("CONTRACT_INFO", 1);
                            ((MainActivity) mContext).startFromRightToLeftAnimActivity(intent);
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_6))) {
                            Intent intent = new Intent(mContext, ContractInfoActivity.class);
                            intent.putExtra("CONTRACT_INFO", 0);
                            ((MainActivity) mContext).startFromRightToLeftAnimActivity(intent);
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_7))) {
                            // Both web entries build the same task page address with the user's
                            // key, an app id and the user's version code as query parameters;
                            // entry eight differs only by the added curIdx=2.
                            openWebViewActivity("https://web.example/app/#/task" + "?key=" + App.getUserInfo().getKey() + "&appId=WX_APP_ID_PLACEHOLDER&appEdition=" + App.getUserInfo().getVersionCode());
                        } else if (TextUtils.equals(data.title, CommonUtils.getString(R.string.mine_module_one_8))) {
                            openWebViewActivity("https://web.example/app/#/task" + "?key=" + App.getUserInfo().getKey() + "&appId=WX_APP_ID_PLACEHOLDER&appEdition=" + App.getUserInfo().getVersionCode() + "&curIdx=2");
                        }
                    }
                });
                // Four columns laid out vertically; setHasFixedSize tells RecyclerView that
                // content changes do not alter the grid's own size.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(subAdapter);
                break;

            default:
                break;
        }
    }

    /**
     * 包月/代币购买
     */
    private void openRechargeActivity(int type) {
        // Uses the same CONTRACT_INFO extra key as the contract info launches, here carrying the 0
        // or 1 chosen in the click handler.
        Intent intent = new Intent(mContext, RechargeActivity.class);
        intent.putExtra("CONTRACT_INFO", type);
        mContext.startActivity(intent);
    }

    /**
     * 打开 webview
     */
    public void openWebViewActivity(String url){
        // Public, but it still relies on mContext having been set by convert. setFlags replaces
        // any flags with FLAG_ACTIVITY_SINGLE_TOP, so if a WebActivity is already on top it
        // receives the intent through onNewIntent instead of starting a second instance.
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }
}
