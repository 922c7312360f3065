/*
 * Records speech while the voice button is held and sends it to a remote recognition service in
 * windows of about three seconds, then shows the recognised text. A press resets session state and
 * starts the recorder with three handler tasks: a one-second counter, a pulse animation loop and a
 * delayed cut task. Each cut trims a copy of the growing PCM file to the current window and posts
 * it on a worker thread. The reply advances the window and schedules the next cut, so a new upload
 * starts only after a reply. Release marks the last window, which is sent with end flag "1".
 */
package com.mivara.client.ui.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.databinding.FragmentSpeechInputBinding;
import com.mivara.client.model.AaiBean;
import com.mivara.client.model.Audio;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.audio.AudioFileUtils;
import com.mivara.client.utils.audio.AudioRecorder;
import com.mivara.client.utils.audio.AudioTrimmer;
import com.mivara.client.utils.Base64Util;
import com.mivara.client.utils.audio.SignUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 录音并执行语音识别
 */
public class SpeechInputFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Holds only text from replies whose end flag is "1"; partial text is shown after it but never
     * stored here.
     */
    private StringBuffer textBuffer;
    /**
     * Scales the close image from 1.0 to 1.2 and back; pulseTask restarts it every 2500 ms.
     */
    public ObjectAnimator pulseAnimator;
    /**
     * Drives the progress bar shown between release and the final reply; it repeats until
     * stopProgress ends it.
     */
    private ValueAnimator progressAnimator;
    private int progress = 0;
    private PropertyValuesHolder scaleXHolder;
    private PropertyValuesHolder scaleYHolder;
    private FragmentSpeechInputBinding binding;
    private AudioRecorder recorder;
    /**
     * Timestamp string chosen at each press; it keys the PCM file the recorder writes and every
     * cut reads.
     */
    private String recordTime;
    /**
     * Groups all chunks of one recording for the service; a press sets it to the press time in
     * epoch seconds.
     */
    private String speechId = "0";
    /**
     * Sequence value taken from the last reply and sent as seq with the next chunk; "0" for the
     * first chunk.
     */
    private String ack = "0";
    /**
     * Current upload window in whole seconds of recording; a press sets it to [0, 3].
     */
    private long segmentStart, segmentEnd;
    private long cutPosition;//合成开始裁剪的位置
    /**
     * True while non-final chunks are in flight; building the final chunk clears it, and a reply
     * that finds it false cancels further cuts.
     */
    private boolean cutting;//是否在合成状态
    /**
     * Set on release so the next window ends at the recorded length instead of three seconds
     * further on.
     */
    private boolean stopped;
    private int seconds = 0;//记录录音的总时间
    private SpeechListener listener = null;
    private static final int CUT_DELAY_MS = 4000;
    private static final int CHUNK_DELAY_MS = 3000;
    private static final int TICK_MS = 1000;
    private static final int MIN_SECONDS = 3;
    private static final int RECORD_PERMISSION_REQUEST = 9;
    private static final int STORAGE_PERMISSION_REQUEST = 8;

    /**
     * Uploads the current window only once at least three seconds are counted; an earlier run does
     * nothing and schedules nothing.
     */
    private Runnable cutTask = new Runnable() {
        @Override
        public void run() {
            if (seconds > MIN_SECONDS - 1) {
                cutAndUpload(AudioFileUtils.getPcmFilePath(getActivity(), recordTime), segmentStart, segmentEnd);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_speech_input, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each missing permission is requested separately; recording starts only on a
                // later press once both are granted.
                if (!hasStoragePermission() || !hasRecordPermission()) {
                    if (!hasStoragePermission())
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
                    if (!hasRecordPermission())
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST);
                } else {
                    if (listener != null) {
                        // false signals a press; release sends true.
                        listener.onPressChanged(false);
                    }
                    // Without this, a cut left over from the last session could fire against the
                    // new file with reset window values.
                    handler.removeCallbacks(cutTask);
                    stopProgress();
                    // A new session starts only when the recorder is idle; a press in any other
                    // state just cancels the pending cut and the progress bar.
                    if (recorder.getStatus() == AudioRecorder.RecordStatus.STATUS_NO_READY) {
                        stopped = false;
                        binding.inputText.setText("");
                        updateButtons(true);
                        speechId = System.currentTimeMillis() / 1000 + "";
                        segmentStart = 0;
                        segmentEnd = 3;
                        seconds = 0;
                        ack = "0";
                        recordTime = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
                        recorder.init(getActivity(), recordTime);
                        recorder.start();
                        handler.postDelayed(timerTask, TICK_MS);
                        handler.postDelayed(pulseTask, 0);
                        // The first cut fires 5000 ms after the press, when the counter is near 5
                        // and so past the window end of 3, so [0, 3] goes out as a non-final
                        // chunk.
                        handler.postDelayed(cutTask, CUT_DELAY_MS + TICK_MS);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onPressChanged(true);
                }
                pulseAnimator.end();
                handler.removeCallbacks(pulseTask);
                stopped = true;
                if (recorder.getStatus() == AudioRecorder.RecordStatus.STATUS_PAUSE ||
                        recorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
                    // The callback passes the finished file to onRecordFinished, which uploads
                    // only recordings of two to four seconds; longer ones finish through the cut
                    // chain.
                    recorder.stop(seconds, new AudioRecorder.Callback() {
                        @Override
                        public void onFinished(String recordTime) {
                            onRecordFinished(recordTime);
                        }
                    });
                }
                handler.removeCallbacks(timerTask);
                // Under two seconds nothing is sent: the cut, pulse and progress all stop, and the
                // buttons return to text mode.
                if(seconds < 2){
                    Toast.makeText(getActivity(),"时间太短，不能识别",Toast.LENGTH_SHORT).show();
                    handler.removeCallbacks(cutTask);
                    pulseAnimator.end();
                    handler.removeCallbacks(pulseTask);
                    stopProgress();
                    progressAnimator.cancel();
                    updateButtons(false);
                }else {
                    // Otherwise the bar runs until a final or failed reply calls stopProgress.
                    startProgress();
                }
                break;
        }
        return true;
    }

    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            seconds++;
            // At 30 seconds the recorder is stopped with no callback and counting ends; stopped is
            // not set here.
            if (seconds >= 30) {
                Toast.makeText(getActivity(), "录音时间太长", Toast.LENGTH_SHORT).show();
                if (recorder.getStatus() == AudioRecorder.RecordStatus.STATUS_PAUSE ||
                        recorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {
                    recorder.stop(seconds, null);
                }
                handler.removeCallbacks(timerTask);
            } else {
                handler.postDelayed(timerTask, TICK_MS);
            }
        }
    };

    private Runnable pulseTask = new Runnable() {
        @Override
        public void run() {
            // The repeat delay equals the animation's 2500 ms duration, so pulses run back to
            // back.
            pulseAnimator.start();
            handler.postDelayed(pulseTask, CHUNK_DELAY_MS - 500);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recorder = AudioRecorder.getInstance();
        textBuffer = new StringBuffer();
        binding.setClickListener(this);
        initAnimators();
    }

    public String getInputText() {
        return binding.inputText.getText().toString();
    }

    /**
     * Reads binding views, so it must run after onCreateView has inflated the binding.
     */
    public void initAnimators() {
        binding.voiceImage.setOnTouchListener(this);
        progressAnimator = ValueAnimator.ofInt(0, 100);
        // The listener ignores the animated value and steps its own counter, so the bar moves once
        // per frame rather than over the 4000 ms duration.
        progressAnimator.addUpdateListener(this::onProgressUpdate);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setDuration(CUT_DELAY_MS);
        scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 1.2F, 1.0F);
        scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1.0F, 1.2F, 1.0F);
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.closeImage, scaleXHolder, scaleYHolder)
                .setDuration(CHUNK_DELAY_MS - 500);
    }

    /**
     * Built without a looper argument, so it is bound to the thread that creates the fragment;
     * upload threads send each reply here as a JSON string in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String jsonStr = (String) msg.obj;
            Gson gson = new Gson();
            AaiBean aaibean = gson.fromJson(jsonStr, AaiBean.class);
            // ack is saved first so that the next chunk carries the sequence the service returned.
            ack = aaibean.data.ack;
            if (cutting) {
                // The window moves forward, for example [0, 3] becomes [3, 6], or [3, seconds]
                // once released.
                segmentStart = segmentEnd;
                segmentEnd = stopped ? seconds : segmentStart + MIN_SECONDS;
                // Past the new end the cut runs at once; at the end it waits 1000 ms, at the start
                // 4000 ms, and inside 3000 ms. For example, window [3, 6] with seconds at 4 waits
                // 3000 ms, by which time about 7 are counted. After release the end equals
                // seconds, so the 1000 ms branch is taken.
                if (seconds > segmentEnd) {
                    cutAndUpload(AudioFileUtils.getPcmFilePath(getActivity(), recordTime), segmentStart, segmentEnd);
                } else if (seconds == segmentEnd) {
                    handler.postDelayed(cutTask, TICK_MS);
                } else if (seconds == segmentStart) {
                    handler.postDelayed(cutTask, CUT_DELAY_MS);
                } else if (seconds > segmentStart && seconds < segmentEnd) {
                    handler.postDelayed(cutTask, CHUNK_DELAY_MS);
                }
            } else {
                handler.removeCallbacks(cutTask);
            }
            if (aaibean.ret == 0) {
                // A final reply commits its text to textBuffer; a partial one is shown after the
                // committed text and is replaced by the next reply.
                if ("1".equals(aaibean.data.end)) {
                    stopProgress();
                    textBuffer.append(aaibean.data.speech_text);
                    binding.inputText.setText(textBuffer.toString());
                } else {
                    binding.inputText.setText(textBuffer.toString() + aaibean.data.speech_text);
                }
                // Runs after every successful reply, partial ones included, so the close image is
                // hidden once any text arrives.
                updateButtons(false);
            } else {
                stopProgress();
                updateButtons(false);
            }
        }
    };

    /**
     * isVoiceMode controls only the close image; the loading flag follows whether the input field
     * is empty.
     */
    private void updateButtons(boolean isVoiceMode) {
        if (isVoiceMode) {
            binding.closeImage.setVisibility(View.VISIBLE);
        } else {
            binding.closeImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(getInputText())) {
            binding.setLoading(true);
        } else {
            binding.setLoading(false);
        }
    }

    /**
     * Checks the animator for null, so it also works before initAnimators has run.
     */
    private void stopProgress() {
        binding.progressBar.setVisibility(View.GONE);
        progress = 0;
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.end();
        }
    }

    private void startProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        progressAnimator.start();
    }

    /**
     * 每3秒或者最后执行一次
     */
    private void cutAndUpload(String pcmPath, long startSeconds, long endSeconds) {
        // The whole PCM file is copied to a new file under the cut cache, trimmed there to the
        // window, and sent only if trimming reports success; otherwise no request goes out and the
        // chain of cuts stops.
        try {
            // Set before the branches so that a non-final chunk keeps the chain going; the final
            // branch clears it again.
            cutting = true;
            cutPosition = seconds;
            // Recording has passed the window end, so this window is sent as a non-final chunk
            // with end "0" and the reply's ack as seq.
            if (seconds > endSeconds) {
                String fileName = System.currentTimeMillis() / 1000 + "_cut.pcm";
                String cutPath = AudioFileUtils.getCachePath(getActivity(), "cut") + File.separator + fileName;
                Audio audio = createAudio(pcmPath, fileName, cutPath, startSeconds, endSeconds);
                if (audio != null && AudioTrimmer.trimAudio(audio, startSeconds, endSeconds)) {
                    // len is the size of the trimmed file.
                    postToServer(buildRequestParams(cutPath, "0", AudioFileUtils.getFileSize(new File(cutPath)) + "", ack, speechId));
                }
            } else if (seconds <= segmentEnd) {
                // Trace: release at 8 with a previous window of [3, 6]; the reply sets [6, 8], and
                // 1000 ms later seconds is still 8 because the timer has stopped, so [6, 8] goes
                // out as the final chunk.
                segmentEnd = seconds;
                cutting = false;
                String fileName = System.currentTimeMillis() / 1000 + "_cut.pcm";
                String cutPath = AudioFileUtils.getCachePath(getActivity(), "cut") + File.separator + fileName;
                Audio audio = createAudio(pcmPath, fileName, cutPath, startSeconds, segmentEnd);
                if (audio != null && AudioTrimmer.trimAudio(audio, startSeconds, segmentEnd)) {
                    postToServer(buildRequestParams(cutPath, "1", AudioFileUtils.getFileSize(new File(cutPath)) + "", ack, speechId));
                }
            }
        } catch (Exception e) {
            // The exception is only printed; no request is made, so no reply arrives to schedule
            // another cut.
            e.printStackTrace();
        }
    }

    /**
     * The counter runs from 1 to 99 and then wraps to 0 when it reaches 100.
     */
    private void onProgressUpdate(ValueAnimator animation) {
        if (++progress == 100) {
            progress = 0;
        }
        binding.progressBar.setProgress(progress);
    }

    private void onRecordFinished(String finalPcmTime) {
        String pcmPath = AudioFileUtils.getPcmFilePath(getActivity(), finalPcmTime);
        int min = 5;
        int timeOut = 2;
        // Two to four second recordings go out whole as one final chunk with seq "0"; the pending
        // cut is removed so those seconds are not sent again in windows.
        if (seconds < min && seconds >= timeOut) {
            cutting = false;
            String params = null;
            try {
                params = buildRequestParams(pcmPath, "1", AudioFileUtils.getFileSize(new File(pcmPath)) + "", "0", speechId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // params is null when building failed.
            postToServer(params);
            handler.removeCallbacks(cutTask);
        }
    }

    // 上传，联系语音转述接口，获取返回结果
    private void postToServer(String params) {
        // The network call runs off the main thread. Only an HTTP 200 reply is handed to the
        // handler. Any other code or exception sends no message, so the window chain ends there;
        // an exception also hides the progress bar.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                DataOutputStream dos = null;
                BufferedReader br = null;
                try {
                    URL url = new URL("https://api.ai.qq.com/fcgi-bin/aai/aai_wxasrs");
                    conn = (HttpURLConnection) url
                            .openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setUseCaches(false);

                    dos = new DataOutputStream(
                            conn.getOutputStream());
                    // The form body is written before connect, and the reply body is read only for
                    // a 200 status.
                    dos.writeBytes(params);
                    dos.flush();
                    dos.close();
                    conn.connect();

                    if (200 == conn.getResponseCode()) {
                        br = new BufferedReader(
                                new InputStreamReader(conn.getInputStream(), "UTF-8"));
                        String line = null;
                        StringBuffer buffer = new StringBuffer();
                        // 循环读取流
                        while ((line = br.readLine()) != null) {
                            buffer.append(line);
                        }
                        br.close();// 关闭流
                        LogUtils.d("TestResult", buffer + "========");
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = buffer.toString();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Posted to the handler so the view changes run on its thread, not on this
                    // worker.
                    handler.post(() -> {
                        stopProgress();
                        updateButtons(false);
                    });
                } finally {
                    try {
                        if (dos != null) dos.close();
                        if (br != null) br.close();
                    } catch (Exception ignored) {
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns a signed, form-encoded request for one chunk, or null when the path is empty or any
     * step throws. The whole file is read and Base64-encoded as speech_chunk; rate 16000 and bits
     * 16 match what createAudio sets. An empty len falls back to "1024" and an empty seq to "0".
     */
    public static String buildRequestParams(String filePath, String end, String len,
                                            String seq, String speechId) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                byte[] audioBuffer = AudioFileUtils.readFileBytes(filePath);
                String speechChunk = Base64Util.encode(audioBuffer);
                String app_id = DeyiApplication.QQ_APP_ID;
                String rate = "16000";
                String bits = "16";
                String cont_res = "1";
                String format = "1";
                String nonce_str = SignUtils.randomString(10);
                String time_stamp = (System.currentTimeMillis() / 1000) + "";

                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("app_id", app_id);
                requestParams.put("bits", bits);
                requestParams.put("cont_res", cont_res);
                requestParams.put("end", end);
                requestParams.put("format", format);
                requestParams.put("len", TextUtils.isEmpty(len) ? "1024" : len);
                requestParams.put("nonce_str", nonce_str);
                requestParams.put("rate", rate);
                requestParams.put("seq", TextUtils.isEmpty(seq) ? "0" : seq);
                requestParams.put("speech_chunk", speechChunk);
                requestParams.put("speech_id", speechId);
                requestParams.put("time_stamp", time_stamp);

                // 签名
                String sign = SignUtils.signParams(requestParams);
                // The signature is computed over every other field before sign is added, so sign
                // is not part of its own input.
                requestParams.put("sign", sign);

                String params = SignUtils.buildQueryString(requestParams);
                LogUtils.d("TestParam", params.toString() + "----");
                return params;
            }
        } catch (Exception e) {
            LogUtils.d("TestException", e.getMessage() + "--------");
        }
        return null;
    }

    /**
     * Copies inPath to outPath, then describes the copy as mono, 16-bit and 16000 Hz for the
     * trimmer; timeMillis receives end minus start, for example 3 for [3, 6].
     */
    public static Audio createAudio(String inPath, String fileName, String outPath,
                                    long startSeconds, long endSeconds) {
        AudioFileUtils.copyFile(inPath, outPath);
        Audio audio = new Audio();
        audio.setChannel(1);
        audio.setName(fileName);
        audio.setPath(outPath);
        audio.setBitNum(16);
        audio.setSampleRate(16000);
        audio.setVolume(2.0f);
        audio.setTimeMillis((int) (endSeconds - startSeconds));
        return audio;
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the committed text and the cut, pulse and timer tasks, hides the progress bar and
     * deletes both the pcm and cut cache folders; the recorder is not stopped.
     */
    public void reset() {
        textBuffer.delete(0, textBuffer.length());
        handler.removeCallbacks(cutTask);
        pulseAnimator.end();
        handler.removeCallbacks(pulseTask);
        handler.removeCallbacks(timerTask);
        binding.inputText.setText("");
        updateButtons(false);
        stopProgress();
        FileUtils.deleteRecursively(AudioFileUtils.getCachePath(getActivity(), "pcm"), true);
        FileUtils.deleteRecursively(AudioFileUtils.getCachePath(getActivity(), "cut"), true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_clean_text:
                binding.inputText.setText("");
                // The buffer is cleared along with the field; otherwise the next final reply would
                // bring the old text back.
                textBuffer.delete(0, textBuffer.toString().length());
                updateButtons(false);
                break;
            case R.id.video_close:
                binding.inputText.setText("");
                textBuffer.delete(0, textBuffer.toString().length());
                // Close releases the recorder and leaves it to the listener to dismiss the input.
                if (recorder != null) {
                    recorder.release();
                }
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.video_send_text:
                if (listener != null) {
                    listener.onSend(getInputText());
                }
                break;
        }
    }

    /**
     * Below JELLY_BEAN permission counts as granted; the storage check below looks only at write
     * permission.
     */
    public boolean hasRecordPermission() {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean hasStoragePermission() {
        return (
                Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ||
                        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED
        );
    }

    /**
     * onPressChanged receives false on press and true on release.
     */
    public interface SpeechListener {
        void onSend(String text);

        void onClose();

        void onPressChanged(boolean released);
    }
}
