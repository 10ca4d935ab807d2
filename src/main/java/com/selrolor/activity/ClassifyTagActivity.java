/*
 * Shows a screen where the user picks one tag and hands its id back to the caller. initData asks
 * the presenter for the tag info, and onClassifyTagInfoDone puts the returned groups into a
 * vertical list. Each group row builds its own four-column grid of tags. Tapping a tag ends the
 * activity with that tag's id as the result.
 */
package com.selrolor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrolor.BasePresenterOpenActivity;
import com.selrolor.R;
import com.selrolor.common.wiget.recycler.RecyclerAdapter;
import com.selrolor.factory.data.bean.classify.ClassifyTag;
import com.selrolor.factory.data.bean.classify.ClassifyTagData;
import com.selrolor.factory.data.bean.classify.ClassifyTagInf;
import com.selrolor.factory.presenter.classify.ClassifyTagContract;
import com.selrolor.factory.presenter.classify.ClassifyTagPresenter;

import java.util.List;

public class ClassifyTagActivity extends BasePresenterOpenActivity<ClassifyTagContract.Presenter> implements ClassifyTagContract.View{
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @OnClick(R.id.iv_back)
    void ivBack(){
        finish();
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Created in initWidget. It must exist before onClassifyTagInfoDone calls replace on it.
     */
    ClassifyTagAdapter mAdapter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setSwipeBackEnable(true);
        // The outer list is vertical, one row per tag group. The tags inside each group are laid
        // out by the nested grid set up in ClassifyTagHolder.onBind.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ClassifyTagAdapter();
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("分类标签");
        // The result arrives asynchronously through onClassifyTagInfoDone, which also hides the
        // loading dialog.
        mPresenter.getClassifyTagInfo();
    }

    @Override
    protected ClassifyTagContract.Presenter initPresenter() {
        return new ClassifyTagPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_classify_tag;
    }

    @Override
    public void onClassifyTagInfoDone(int code, ClassifyTagInf inf) {
        hideDialogLoading();
        // The response code is not checked, so whatever data the response carries replaces the
        // list.
        List<ClassifyTagData> data = inf.getData();
        mAdapter.replace(data);
    }

    class ClassifyTagAdapter extends RecyclerAdapter<ClassifyTagData>{

        @Override
        protected ViewHolder<ClassifyTagData> onCreateViewHolder(View root, int viewType) {
            return new ClassifyTagHolder(root);
        }

        @Override
        protected int getItemViewType(int position, ClassifyTagData classifyTagData) {
            // The layout id doubles as the view type, so every group row reports the same type.
            return R.layout.item_classify_tag;
        }
    }

    class ClassifyTagHolder extends RecyclerAdapter.ViewHolder<ClassifyTagData> {

        @BindView(R.id.tv_classify_name)
        TextView mTvClassifyName;

        @BindView(R.id.recycler_grid)
        RecyclerView mRecyclerGrid;

        public ClassifyTagHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ClassifyTagData classifyTagData) {
            mTvClassifyName.setText(classifyTagData.getName());
            mRecyclerGrid.setLayoutManager(new GridLayoutManager(mContext, 4));
            List<ClassifyTag> list = classifyTagData.getClassifyArr();
            ClassifyTagDetailAdapter adapter = new ClassifyTagDetailAdapter();
            mRecyclerGrid.setAdapter(adapter);
            adapter.replace(list);
            // Each tag in the grid reports its click back through clickSelectedTag, and the
            // adapter's other callbacks keep the default behaviour of AdapterListenerImpl.
            adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<ClassifyTag>(){
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder viewHolder, ClassifyTag classifyTag) {
                    clickSelectedTag(classifyTag);
                }
            });
        }
    }

    class ClassifyTagDetailAdapter extends RecyclerAdapter<ClassifyTag> {
        @Override
        protected ViewHolder<ClassifyTag> onCreateViewHolder(View root, int viewType) {
            return new ClassifyTagDetailHolder(root);
        }

        @Override
        protected int getItemViewType(int position, ClassifyTag classifyTag) {
            // Every tag cell reports the same layout id as its view type.
            return R.layout.item_classify_tag_detail;
        }
    }

    class ClassifyTagDetailHolder extends RecyclerAdapter.ViewHolder<ClassifyTag> {

        @BindView(R.id.tv_tag_name)
        TextView mTvTagName;

        public ClassifyTagDetailHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ClassifyTag classifyTag) {
            mTvTagName.setText(classifyTag.getName());
        }
    }

    /**
     * Returns result code 3 with the tag id under the extra "result", then finishes, so the caller
     * receives it in its activity-result callback. Leaving through the back button never reaches
     * this method, so no result is set that way.
     */
    private void clickSelectedTag(ClassifyTag classifyTag) {
        Intent intent = new Intent();
        intent.putExtra("result", classifyTag.getId());
        setResult(3, intent);
        finish();
    }
}
