/*
 * Publishes a forum post by first uploading its pictures and videos and then sending one post
 * request built from the results. Pictures go up one at a time through the API, and each JSON
 * reply adds a path or aid to uploadedPaths or aidBuilder. When the count of successful uploads
 * reaches the number expected, submitPost runs buildParams, which turns the edit entries into
 * message markup and consumes the collected paths in order. Videos are handed to the activity for
 * preparation, then get a token from getVideoToken and go up through the upload SDK; after the
 * last one, either the pictures are uploaded or the post is sent. The path list, the builders, the
 * counter and the multiVideo flag are fields shared by all these calls, so overlapping publishes
 * on one PostPublisher would share them.
 */
package com.mivara.client.presenter.publish;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.EditData;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.VideoBean;
import com.mivara.client.model.VideoToken;
import com.mivara.client.ui.activity.BasePostActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 发表的逻辑
 */
public class PublishPresenter {

  /**
   * hideLoading is called on the failure paths below and again once the post reply arrives.
   */
  public interface PostView extends BaseView {
    void hideLoading();
  }

  /**
   * requestVideoToken calls this on the main thread with whatever getData returns, without
   * checking the result code.
   */
  public interface VideoTokenCallback {
    void onTokenReady(VideoToken token);
  }

  /**
   * A non-static inner class, so it needs an enclosing PublishPresenter instance; one instance
   * holds the upload state of one publish at a time.
   */
  public class PostPublisher extends BasePresenter<PostView, BasePostActivity> {

    /**
     * 已上传图片的path或aid
     */
    private List<String> uploadedPaths = new ArrayList<>();
    /**
     * 存放拼接的aid
     */
    private StringBuilder aidBuilder = new StringBuilder();
    /**
     * Holds the message markup that buildParams builds; it is cleared only in the multi-type
     * branch, so the single-picture branch appends whatever that branch last left in it.
     */
    private StringBuilder contentBuilder = new StringBuilder();
    private List<VideoBean> videoBeans = new ArrayList<>();
    // Setting: -Dmivara.server=http://127.0.0.1:PORT sends the video uploads to the stand-in server (stubs/server), as
    // api2/SignInterceptor sends the API; without it the SDK's own zone (its default configuration).
    private final HttpUrl local = HttpUrl.parse(System.getProperty("mivara.server", ""));
    /**
     * Built once per PostPublisher and reused by every uploadToQiniu call.
     */
    private UploadManager uploadManager = new UploadManager(new Configuration.Builder()
        .zone(local == null ? null : new FixedZone(new String[]{local.host() + ":" + local.port()})).build());

    /**
     * Counts successful uploads in the current phase; the video phase compares it with
     * getmVideoSize, the multi picture phase with the number of picture and cover entries, and the
     * single picture phase with getPicture().size().
     */
    private int uploadedCount = 0;
    /**
     * Read in onVideoUploaded when each upload finishes, not when it starts: true means count
     * videos until the batch is done, false means post right after the single video.
     */
    private boolean multiVideo;

    public PostPublisher(PostView view, BasePostActivity model) {
      super(view, model);
    }

    /**
     * Runs on an io thread inside submitPost; sb arrives empty and collects the mentioned user
     * ids, so subscriptions with uids 3 and 7 give atuid "3,7", and none gives null.
     */
    private NullSafeMap buildParams(FastModel fastModel, boolean multiType, boolean isMulti, StringBuilder sb) throws Exception {
      List<MeSubcribe> meSubcribes = fastModel.getMeSubcribes();
      NullSafeMap parameters = new NullSafeMap();
      if (meSubcribes != null && meSubcribes.size() > 0) {
        for (int i = 0; i < meSubcribes.size(); i++) {
          String mUid = meSubcribes.get(i).mUid;
          if (i > 0) sb.append(",");
          sb.append(mUid);
        }
      }
      String atUids;
      if (sb.length() > 0) {
        atUids = sb.toString();      //@谁
      } else {
        atUids = null;
      }
      String content;
      // multiType true builds the content from the edit entries, or from the fast content plus one
      // video tag when there are none; false gives the single-picture layout.
      if (multiType) {
        List<EditData> editData = fastModel.getEditData();
        if (!CollectionUtils.isListEmpty(editData)) {
          // Both builders are reset here; aidBuilder is also cleared when uploadImages starts. In
          // the single-picture path, aidBuilder keeps the aids that uploadImages appended.
          contentBuilder.setLength(0);
          aidBuilder.setLength(0);
          // Each entry takes the first case that matches: text, then a picture without video, then
          // a video, then a cover, then a goods card. uploadedPaths is consumed from its head,
          // which lines up because the uploads ran one by one in editData order.
          for (EditData ed : editData) {
            String videoPath = ed.videoPath;
            String inputStr = ed.inputStr;
            String imagePath = ed.imagePath;
            //文本,处理私密内容
            if (!TextUtils.isEmpty(inputStr)) {
              // With isVisible set, the text is wrapped in hide tags, so "a" becomes
              // "<br>[hide]a[/hide]</br>"; otherwise it becomes "<br>a</br>".
              if (ed.isVisible) {
                contentBuilder.append("<br>[hide]" + inputStr + "[/hide]</br>");
              } else {
                contentBuilder.append("<br>" + inputStr + "</br>");
              }

            } else if (TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(imagePath)) {

              //图片的image格式
              if (isMulti) {
                if (uploadedPaths.size() > 0) {
                  contentBuilder.append("[attach]" + uploadedPaths.get(0) + "[/attach]");
                  // The consumed value is also appended to aidBuilder with a trailing comma, which
                  // is dropped when aids is built.
                  aidBuilder.append(uploadedPaths.get(0)).append(",");
                  uploadedPaths.remove(0);
                }
              }
            } else if (!TextUtils.isEmpty(videoPath)) {
              //视频(采用的是这种格式[media=mp4,480,480]id[/media])
              contentBuilder.append("[media=mp4,480,480]" + ed.id + "[/media]");
            } else if (!TextUtils.isEmpty(ed.firstImg)) {
              //封面图
              if (uploadedPaths.size() > 0 && "1".equals(fastModel .getIsdeyihao() ) ) {
                parameters.put("cover_pic", uploadedPaths.get(0));
                parameters.put("deyihao", fastModel.getIsdeyihao());
                fastModel.setIsdeyihao("0");
                uploadedPaths.remove(0);
              } else if (uploadedPaths.size() > 0) {
                uploadedPaths.remove(0);
              }
            } else if (!TextUtils.isEmpty(ed.cover)) {
              //[good]xxx[/good]
              contentBuilder.append("[good]" + ed.id + "[/good]");
            }
          }
          content = contentBuilder.toString();
          // Drops any paths that were not consumed, so the next build starts empty.
          uploadedPaths.clear();
        } else {
          // With no edit entries, the message is the fast content followed by one video tag
          // holding the id that onVideoUploaded stored in fastModel.
          content = "<br>" + fastModel.getFast_content().toString() + "</br>[media=mp4,480,480]" + fastModel.getVideoid() + "[/media]";
        }
      } else {
        content = "<br>" + fastModel.getFast_content().toString() + "</br>" + contentBuilder.toString();
      }

      //推荐到
      if (fastModel.getTagList() != null && fastModel.getTagList().size() > 0){
        parameters.put("tags", fastModel.getTagList());
      }

      parameters.put("fid", fastModel.getFid());      //论坛版块id
      parameters.put("typeid", "0");
      parameters.put("subject", AppUtils.stripBrTags(fastModel.getFast_title()));
      parameters.put("message", AppUtils.replaceNewlinesWithBr(content));
      // For example, an aidBuilder of "15,16," gives aids "15,16", and an empty builder leaves
      // "0".
      String aid = "0";              //多个由逗号隔开
      if (aidBuilder.length() > 0) {
        aid = aidBuilder.substring(0, aidBuilder.length() - 1);
      }
      parameters.put("aids", aid);
      parameters.put("atuid", atUids); //* 可选，@的用户ID，多个由逗号隔开
      parameters.put("topicid", fastModel.getTopicId());     //关联讨论圈id
      String result;
      if (fastModel.isShowLocal()) {
        result = "1";
      } else {
        result = "0";
      }
      parameters.put("posdisplay", result); //是否显示位置信息1表示显示
      parameters.put("px", fastModel.getLon());   //经度
      parameters.put("py", fastModel.getLat());   //纬度
      parameters.put("address", fastModel.getAddress());
      parameters.put("shopid", fastModel.getShopid());
      return parameters;
    }

    /**
     * Builds the parameters off the main thread and posts them with postThread; multi and isMulti
     * go straight to buildParams as multiType and isMulti. The upload callbacks in this class call
     * it once their expected uploads are done.
     */
    public void submitPost(FastModel fastModel, boolean multi, boolean isMulti) {
      // A new StringBuilder for each call keeps mention ids from earlier posts out of atuid.
      Observable.just(new StringBuilder())
          .map(sb -> buildParams(fastModel, multi, isMulti, sb))
          .concatMap(parameters -> ApiManager.getInstance().postThread(parameters))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new ProgressSubscriber<HttpResult<HomeChildTopBean>>(model, "/forum/post/thread") {
            @Override
            public void onFailure(String message, int code) {
              ToastUtils.show(message);
              view.hideLoading();
            }

            @Override
            public void onErrorResult(ApiException error) {
              view.hideLoading();
            }

            @Override
            public void onNext(HttpResult<HomeChildTopBean> topBeanHttpResult) {
              // super.onNext keeps the base subscriber's handling of the reply; in addition, a
              // result code of 705 shows a notice, sets RESULT_OK and finishes the activity.
              super.onNext(topBeanHttpResult);
              view.hideLoading();
              if (topBeanHttpResult.getCode() == 705) {
                ToastUtils.show("正在审核中");
                view.hideLoading();
                model.setResult(Activity.RESULT_OK);
                model.finish();
              }
            }

            @Override
            public void onSuccess(HttpResult<HomeChildTopBean> httpResult) {
              Toast.makeText(model, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
              view.onReceive(httpResult.getData(), "/forum/post/thread");
            }

            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
              super.onSubscribe(d);
              // The dialog is shown only if the activity has one and it is not already showing, so
              // a dialog opened during an upload phase stays up through the post.
              if (model.getProgressDialog() != null && !model.getProgressDialog().isShowing()) {
                model.showProgress("正在发送...");
              }

            }


          });
    }

    /**
     * 开始上传图片文件
     */
    public void uploadImages(final FastModel fastModel, final boolean multi) {
      // aidBuilder and the counter are reset before the stream is built, and buildUploadObservable
      // clears uploadedPaths in the same call, so no values from an earlier publish remain.
      aidBuilder.setLength(0);
      uploadedCount = 0;
      // In RxJava the first subscribeOn takes effect, so compression and uploads run on a new
      // thread and the later io subscribeOn does not move them.
      buildUploadObservable(fastModel, multi).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
          .map(new Function<Response<ResponseBody>, JSONObject>() {
            @Override public JSONObject apply(Response<ResponseBody> response) throws Exception {
              // A missing body or an unsuccessful response makes this return null, which RxJava 2
              // rejects with a NullPointerException that is delivered to onError.
              JSONObject jsonObject = null;
              if (response.body() != null && response.isSuccessful()) {
                String json = response.body().string();
                jsonObject = new JSONObject(json);
              }
              return jsonObject;
            }
          })
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new Observer<JSONObject>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
              if (model.getProgressDialog() != null && !model.getProgressDialog().isShowing()) {
                model.showProgress("正在发送...");
              }

            }

            @Override public void onNext(JSONObject data) {
              // Only successful uploads are counted, so a failed one keeps the post from being sent
              // without it. This count starts at 0; uploadImages resets it.
              if (data != null) {
                try {
                  int code = data.optInt("code");
                  String msg = data.optString("msg");
                  JSONObject json_data = data.optJSONObject("data");
                  // Replies are read as code, msg and data; any code other than 200 hides loading
                  // and shows msg, and that upload is not counted.
                  if (code == 200) {
                    if (multi) {
                      //富文本需要替换的内容
                      if (json_data.toString().contains("url") && json_data.toString().contains("path")) {
                        String path = json_data.getString("path");
                        uploadedPaths.add(path);
                      } else {
                        String aid = json_data.optJSONArray("aid").getString(0);
                        uploadedPaths.add(aid);
                      }
                      uploadedCount++;
                      //图片全部上传完再发送
                      int found = 0;
                      List<EditData> editData = fastModel.getEditData();
                      for (EditData eda : editData) {
                        if ((TextUtils.isEmpty(eda.videoPath) && !TextUtils.isEmpty(eda.imagePath) || !TextUtils.isEmpty(eda.firstImg))) {
                          found = found + 1;
                        }
                      }
                      if (uploadedCount == found) {
                        submitPost(fastModel, true, true);
                      }
                    } else {
                      //单独的图片
                      String aid = json_data.optJSONArray("aid").getString(0);
                      aidBuilder.append(aid).append(",");
                      uploadedCount++;
                      // Once every picture is uploaded, the count is reset and the post is sent
                      // with the aids collected in aidBuilder.
                      if (uploadedCount == fastModel.getPicture().size()) {
                        uploadedCount = 0;
                        submitPost(fastModel, false, false);
                      }
                    }
                  } else {
                    view.hideLoading();
                    ToastUtils.show(msg);
                  }
                } catch (JSONException e) {
                  view.hideLoading();
                  e.printStackTrace();
                }
              }
            }

            @Override public void onError(Throwable t) {
              // Any error in the stream, such as a failed compression or request, ends the
              // remaining uploads.
              ToastUtils.show("发送失败");
              view.hideLoading();

            }

            @Override public void onComplete() {

            }
          });
    }

    /**
     * 上传视频文件
     */
    public void uploadVideos(final FastModel fastModel, final boolean multi) {
      // Switches onVideoUploaded to counting mode. submitVideo sets it back to false.
      multiVideo = true;
      uploadedCount = 0;
      // Only entries with a video path are uploaded. Each entry goes through preparation, a token
      // request and the upload on its own, without waiting for the one before, so completions can
      // arrive in any order; counting in onVideoUploaded handles that.
      Observable.fromIterable(fastModel.getEditData())
          .filter(ed -> !TextUtils.isEmpty(ed.videoPath))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
          .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new Observer<EditData>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override public void onNext(EditData editData) {
              // The callback from compressAndSubmitVideo supplies dataPath, the file that is
              // uploaded; the token is requested only after that.
              model.compressAndSubmitVideo(editData.videoPath, (dataPath) -> {
                requestVideoToken((token) -> {
                  uploadVideoFile(fastModel, multi, editData, dataPath, token);
                });

              });
            }

            // noPìcture carries the multi flag here; onVideoUploaded receives it as isMulti and,
            // when it is true, uploads the pictures after the last video.
            private void uploadVideoFile(final FastModel fastModel, final boolean noPìcture, final EditData editData, String dataPath, VideoToken videoToken) {
              uploadToQiniu(fastModel, noPìcture, editData, dataPath,
                  videoToken.savekey,
                  videoToken.uploadtoken);
            }

            @Override public void onError(Throwable e) {
              view.hideLoading();
            }

            @Override public void onComplete() {

            }
          });
    }

    //直接上传视频
    public void submitVideo(String videoUrl, final FastModel fastModel) {
      // Single-video publish: clearing multiVideo makes onVideoUploaded post as soon as this one
      // upload succeeds, with no EditData to tag.
      multiVideo = false;

      model.compressAndSubmitVideo(videoUrl, (dataPath) -> {
        uploadFile(fastModel, dataPath);
      });

    }

    /**
     * Requests a fresh token, then uploads the prepared file under that token's savekey.
     */
    private void uploadFile(final FastModel fastModel, final String videoPath) {
      requestVideoToken((token) -> {
        uploadWithToken(fastModel, videoPath, token);
      });
    }

    private void uploadWithToken(final FastModel fastModel, final String videoUrl, final VideoToken videoToken) {
      uploadToQiniu(fastModel, false, null, videoUrl,
          videoToken.savekey,
          videoToken.uploadtoken);
    }

    /**
     * Each call fetches a new token; if the request fails, loading is hidden, a toast is shown and
     * the callback is never called.
     */
    public void requestVideoToken(VideoTokenCallback callback) {
      ApiManager.getInstance()
          .getVideoToken()
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
          .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new Observer<HttpResult<VideoToken>>() {
            @Override public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override public void onNext(HttpResult<VideoToken> result) {
              callback.onTokenReady(result.getData());
            }

            @Override public void onError(Throwable e) {
              view.hideLoading();
              ToastUtils.show("发送失败");
            }

            @Override public void onComplete() {
            }
          });
    }

    //上传到七牛
    public void uploadToQiniu(final FastModel fastModel, final boolean noPìcture, final EditData editData, String videoUrl, String videoKey, String videoToken) {
      // put uploads the local file at videoUrl under videoKey with the token, and the completion
      // handler passes the key, response info and JSON reply to onVideoUploaded. Only the progress
      // handler is set in the options, and it only logs the percent.
      uploadManager.put(videoUrl, videoKey, videoToken, (key, info, data) -> {
        onVideoUploaded(fastModel, editData, noPìcture, key, info, data);
      }, new UploadOptions(null, null, false, (key, percent) -> LogUtils.d("main", "上传进度是" + percent), null));
    }


    private void onVideoUploaded(final FastModel fastModel, final EditData editData, final boolean isMulti, final String key, final ResponseInfo info, final JSONObject data) {
      // Success needs an OK response, a JSON reply, "success" equal to "ok" and a non-empty "id";
      // every other outcome hides loading and shows the same toast. In counting mode with
      // getmVideoSize 2, the first success sets uploadedCount to 1 and waits, and the second
      // reaches 2 and moves on.
      if (info.isOK()) {
        if (data != null) {
          String successKey = data.optString("success");
          String videoid = data.optString("id");
          if ("ok".equals(successKey) && !TextUtils.isEmpty(videoid)) {
            // fastModel keeps the id of the latest video, which the no-entry branch of buildParams
            // puts into its media tag.
            fastModel.setVideoid(videoid);
            if (multiVideo) {
              uploadedCount++;
              // This id becomes the one inside this entry's media tag when buildParams runs.
              editData.id = videoid;   //设置Id
              if (uploadedCount == fastModel.getmVideoSize()) {
                //编辑框最后再发送
                if (isMulti) {
                  //上传完视频文件，再上传图片文件
                  uploadedCount = 0;
                  uploadImages(fastModel, true);
                } else {
                  submitPost(fastModel, true, false);
                }
              }
            } else {
              //单独的短视频发送
              submitPost(fastModel, true, false);
            }

          } else {
            view.hideLoading();
            ToastUtils.show("上传失败,不支持此视频格式,请跟换其它视频");
          }

        } else {
          view.hideLoading();
          ToastUtils.show("上传失败,不支持此视频格式,请跟换其它视频");
        }
      } else {
        view.hideLoading();
        ToastUtils.show("上传失败,不支持此视频格式,请跟换其它视频");
      }
    }

    /**
     * Compresses the cover if the entry has one, else the picture, when the file is over 450 KB by
     * integer division: 461,824 bytes gives 451 and is compressed, while 461,823 gives 450 and is
     * not. An empty result from the compressor leaves the old path.
     */
    private EditData compressCoverImage(EditData ed) throws Exception {
      if (!TextUtils.isEmpty(ed.firstImg)) {
        //封面
        File file1 = new File(ed.firstImg);
        if (file1.length() / 1024 > 450) {
          String imgUrl = ImageUtils.compress(ed.firstImg, model);
          if (!TextUtils.isEmpty(imgUrl)) {
            ed.firstImg = imgUrl;
          }
        }
      } else {
        File file1 = new File(ed.imagePath);
        if (file1.length() / 1024 > 450) {
          String imgUrl = ImageUtils.compress(ed.imagePath, model);
          if (!TextUtils.isEmpty(imgUrl)) {
            ed.imagePath = imgUrl;
          }
        }
      }

      return ed;
    }

    /**
     * The public entry point used by EditDataSaver; it changes the given entry in place and
     * returns it.
     */
    public EditData compressEditData(EditData editData) throws Exception {
      return compressCoverImage(editData);
    }

    /**
     * Applies the same 450 KB rule to single pictures; the returned path is the one that gets
     * uploaded.
     */
    private String compressImage(String path1) throws Exception {

      File file = new File(path1);
      LogUtils.d("main11", "图片大小是" + file.length() / 1024);

      if (file.length() / 1024 > 450) {
        String imgUrl = ImageUtils.compress(path1, model);
        path1 = imgUrl;
      }
      return path1;
    }

    /**
     * uploadedPaths is cleared when this method is called, before any upload starts. In both
     * branches concatMap sends one upload at a time in list order, and buildParams relies on that
     * order when it consumes uploadedPaths.
     */
    public Observable<Response<ResponseBody>> buildUploadObservable(final FastModel fastModel, final boolean isMulti) {
      uploadedPaths.clear();
      if (!isMulti) {
        //单独的图片
        return Observable.just(fastModel.getPicture())
            .flatMap(new Function<List<String>, ObservableSource<String>>() {
              @Override
              public ObservableSource<String> apply(List<String> strings) throws Exception {
                return Observable.fromIterable(fastModel.getPicture());
              }
            })
            .map(s -> compressImage(s))
            .concatMap(new Function<String, ObservableSource<? extends Response<ResponseBody>>>() {
              @Override
              public ObservableSource< ? extends Response<ResponseBody>> apply(String path1) throws Exception {
                LogUtils.d("main11", "上传的图片path是" + path1 + "=====" + new File(path1).length() / 1024);
                // Each picture is sent as a multipart upload tied to the forum id; the progress
                // listener only forwards to its base methods.
                return ApiManager.getInstance().uploadMultiPart(path1, fastModel.getFid(), null, null, new ProgressListener() {
                  @Override
                  public void onPercent(int percent, int max) {
                    super.onPercent(percent, max);
                  }

                  @Override
                  public void onProgress(long progress, long max) {
                    super.onProgress(progress, max);
                  }
                }, 2);
              }
            });
      } else {
        //说明要上传整个edittext的数据
        return Observable.just(fastModel)
            .flatMap(new Function<FastModel, ObservableSource<EditData>>() {
              @Override
              public ObservableSource<EditData> apply(FastModel fastModel) throws Exception {
                return Observable.fromIterable(fastModel.getEditData());
              }
            })
            .filter(editData -> !TextUtils.isEmpty(editData.imagePath) && TextUtils.isEmpty(editData.videoPath) || !TextUtils.isEmpty(editData.firstImg))
            .map(new EditDataSaver(PostPublisher.this))
            .concatMap(new Function<EditData, ObservableSource<? extends Response<ResponseBody>>>() {

              @Override
              public ObservableSource<? extends Response<ResponseBody>> apply(EditData editData) throws Exception {

                // A cover goes through uploadImage, and a picture goes through uploadMultiPart
                // with the forum id.
                if (!TextUtils.isEmpty(editData.firstImg)) {
                  return ApiManager.getInstance()
                      .uploadImage(editData.firstImg,
                          new ProgressListener() {
                            @Override public void onPercent(int percent, int max) {
                              super.onPercent(percent, max);
                            }

                            @Override public void onProgress(long progress, long max) {
                              super.onProgress(progress, max);
                            }
                          }
                      );
                } else {
                  return ApiManager.getInstance()
                      .uploadMultiPart(
                          editData.imagePath, fastModel.getFid(), null, null, new ProgressListener() {
                            @Override public void onPercent(int percent, int max) {
                              super.onPercent(percent, max);
                            }

                            @Override public void onProgress(long progress, long max) {
                              super.onProgress(progress, max);
                            }
                          },
                          2);
                }
              }
            });
      }
    }


  }
}
