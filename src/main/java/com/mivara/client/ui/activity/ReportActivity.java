/*
 * Submits one of three moderation actions on a thread and its posts, chosen by the status extra.
 * Status "0" is report mode: a reason is picked from four rows and the text is optional. Any other
 * status hides linearLayout5 and needs a reason of at least two characters. On submit, report mode
 * calls reportAbuse with the reason type and a prefixed text, status "1" calls reportThread, and
 * any other status calls closeThread with the page code.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ActivityReportBinding;
import com.mivara.client.presenter.ReportContract;
import com.mivara.client.utils.ToastUtils;

/**
 * 举报页面(包括警告与删帖)
 */
public class ReportActivity extends BaseActivity<ActivityReportBinding,ReportContract.ReportPresenter>implements View.OnClickListener {

    private String threadId;
    private String postIds;
    private boolean reportMode;
    /**
     * Ranges from 0 to 3, one value per reason row. It starts at 0, so a report sent without
     * tapping a row uses reason 0.
     */
    private int reasonType;
    private String reasonText;
    /**
     * Page code from newManageIntent, used only by closeThread; newIntent leaves it at the default
     * 0.
     */
    private int pageIndex;
    private String reportStatus;

    public static Intent newIntent(Activity mBaseActivity,String tid,String pids,String status) {
        Intent intent=new Intent(mBaseActivity,ReportActivity.class);
        intent.putExtra("tid",tid);
        intent.putExtra("pids",pids);
        intent.putExtra("status",status);
        return intent;
    }

    /**
     * Same extras as newIntent, plus the page code that closeThread receives.
     */
    public static Intent newManageIntent(Activity mBaseActivity,String tid,String pids,String status,int pageCode) {
        Intent intent=new Intent(mBaseActivity,ReportActivity.class);
        intent.putExtra("tid",tid);
        intent.putExtra("pids",pids);
        intent.putExtra("status",status);
        intent.putExtra("page",pageCode);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportContract.ReportPresenter createPresenter() {
        return new ReportContract().new ReportPresenter(this,this);
    }

    @Override
    protected void initView() {
        threadId=getIntent().getStringExtra("tid");/*帖子id*/
        postIds=getIntent().getStringExtra("pids");/*楼号id*/
        reportStatus=getIntent().getStringExtra("status");/*状态标识："0"举报，"1"警告，其他为删帖*/
        pageIndex=getIntent().getIntExtra("page",0);
        setNavigationIconRes(R.drawable.btn_back_web);
        contentBinding.setClickListener(this);
        if("0".equals(reportStatus)){/*举报模式*/
            reportMode=true;
            setHeaderText(getResources().getString(R.string.post_report),true);
        }else{
            if ("1".equals(reportStatus)){
                contentBinding.linearLayout5.setVisibility(View.GONE);
                setHeaderText(getResources().getString(R.string.post_waring),true);
                contentBinding.editText.setHint("请简单说明原因，最少两个字");
            }else{
                contentBinding.linearLayout5.setVisibility(View.GONE);
                setHeaderText(getResources().getString(R.string.post_delete),true);
                contentBinding.editText.setHint("请简单说明原因，最少两个字");
            }
        }
    }

    @Override
    public void onClick(View v) {
           switch (v.getId()){
               case  R.id.ll_barage:/*广告等垃圾信息*/
                   // Each reason row sets reasonType and gives its own image the select icon and
                   // the other three the normal icon, so exactly one row looks checked. Row and
                   // image numbering differ: reason 1 uses imageView3 and reason 2 uses
                   // imageView2.
                   reasonType=0;
                   contentBinding.imageView1.setImageResource(R.drawable.report_select);
                   contentBinding.imageView3.setImageResource(R.drawable.report_normal);
                   contentBinding.imageView4.setImageResource(R.drawable.report_normal);
                   contentBinding.imageView2.setImageResource(R.drawable.report_normal);
                   break;
              case  R.id.ll_no_friendly:
                  reasonType=1;
                  contentBinding.imageView3.setImageResource(R.drawable.report_select);
                  contentBinding.imageView1.setImageResource(R.drawable.report_normal);
                  contentBinding.imageView4.setImageResource(R.drawable.report_normal);
                  contentBinding.imageView2.setImageResource(R.drawable.report_normal);
                  break;
              case  R.id.ll_illegality:
                  reasonType=2;
                  contentBinding.imageView2.setImageResource(R.drawable.report_select);
                  contentBinding.imageView1.setImageResource(R.drawable.report_normal);
                  contentBinding.imageView4.setImageResource(R.drawable.report_normal);
                  contentBinding.imageView3.setImageResource(R.drawable.report_normal);
                  break;
              case  R.id.ll_other:
                  reasonType=3;
                  contentBinding.imageView4.setImageResource(R.drawable.report_select);
                  contentBinding.imageView1.setImageResource(R.drawable.report_normal);
                  contentBinding.imageView2.setImageResource(R.drawable.report_normal);
                  contentBinding.imageView3.setImageResource(R.drawable.report_normal);
                  break;
              case  R.id.tv_edit_submit:
                  // Trimmed, so text made only of spaces counts as empty.
                  String editContent= contentBinding.editText.getText().toString().trim();
                  // Both checks apply only outside report mode. Empty text gets one message, and a
                  // single character gets the other; e.g. " a " trims to "a" and fails the length
                  // check.
                  if(TextUtils.isEmpty(editContent)&&!reportMode) {
                      ToastUtils.show("理由必须要填写哦");
                      return;
                  }
                  if(editContent.length()<2&&!reportMode){
                      Toast.makeText(this,"请最少填写两个字",Toast.LENGTH_SHORT).show();
                      return;
                  }
                  if (reportMode) {
                       // The report text is the reason's label, a colon and the optional note, so
                       // reason 0 with an empty note sends only the label and colon. Reason 3 and
                       // any other value use the "其他" label.
                       if(reasonType==0)
                            reasonText="广告等垃圾信息:"+(editContent==null?"":editContent);
                       else{
                           if(reasonType==1)
                               reasonText="不友善内容:"+(editContent==null?"":editContent);
                           else if(reasonType==2)
                              reasonText="违反法律法规内容:"+(editContent==null?"":editContent);
                           else
                              reasonText="其他:"+(editContent==null?"":editContent);
                        }
                      presenter2.reportAbuse(threadId,postIds,reasonType,reasonText);
                  }else {
                      // Outside report mode the typed text is sent as the reason: status "1" sends
                      // it with reportThread, and every other status sends it with closeThread
                      // together with pageIndex.
                      if ("1".equals(reportStatus))
                           presenter2.reportThread(threadId,postIds,editContent);
                      else presenter2.closeThread(threadId,postIds,editContent,pageIndex);
                  }
                  break;
           }
    }
}
