// Stand-in for RxDownload2 (zlc.season.rxdownload2) RxDownload: downloads a URL into savePath/saveName with OkHttp,
// in up to maxThread byte ranges at once when the server serves ranges, retrying up to maxRetryCount times, and
// emits the progress as DownloadStatus.
package zlc.season.rxdownload2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Each subscription to download() makes the folder, fetches into a fresh temp part file and then
 * renames that onto the target. fetch reads the first response's length and Accept-Ranges header,
 * then either copies that body whole or closes it and splits the file into byte ranges that a
 * thread pool writes into the one part file. Every copy loop emits progress at most once per 200
 * ms, and fetch emits a final status when all bytes are in.
 */
public class RxDownload {
    private static final long MIN_RANGE = 512 * 1024;
    private static volatile RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();
    private int maxThread = 3;
    private int maxRetryCount = 3;

    public static RxDownload getInstance() {
        if (instance == null) {
            synchronized (RxDownload.class) {
                if (instance == null) {
                    instance = new RxDownload();
                }
            }
        }
        return instance;
    }

    public RxDownload maxThread(int max) {
        this.maxThread = Math.max(1, max);
        return this;
    }

    public RxDownload maxRetryCount(int max) {
        this.maxRetryCount = Math.max(0, max);
        return this;
    }

    /** Downloads url into the file savePath/saveName; emits progress, then completes when the file is whole. */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        final int threads = maxThread;
        // Unlike RxDownload2, which resumes a broken download from what it already saved, this
        // stub keeps nothing between tries: retry(maxRetryCount) subscribes again, which makes a
        // new part file and fetches from byte 0.
        return Observable.<DownloadStatus>create(emitter -> {
            File dir = new File(savePath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + savePath);
            }
            File target = new File(dir, saveName);
            // each download its own part file: two at once into one name must not write into each other
            File part = File.createTempFile(saveName, ".download", dir);
            try {
                fetch(url, part, threads, emitter);
                if (!emitter.isDisposed()) {
                    if (target.exists() && !target.delete() || !part.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    emitter.onComplete();
                }
            } finally {
                part.delete(); // what a failed or cancelled try left
            }
        }).retry(maxRetryCount);
    }

    private void fetch(String url, File part, int threads, ObservableEmitter<DownloadStatus> emitter) throws Exception {
        Response first = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = first.body();
            if (!first.isSuccessful() || body == null) {
                throw new IOException("HTTP " + first.code() + " for " + url);
            }
            long total = body.contentLength();
            boolean ranges = "bytes".equalsIgnoreCase(first.header("Accept-Ranges"));
            AtomicLong done = new AtomicLong();
            if (threads > 1 && ranges && total >= MIN_RANGE * 2) {
                first.close();
                fetchRanges(url, part, total, threads, done, emitter);
            } else {
                try (RandomAccessFile out = new RandomAccessFile(part, "rw")) {
                    out.setLength(0);
                    copy(body.byteStream(), out, total, done, emitter);
                }
            }
            if (total < 0) {
                total = part.length();
            }
            emitter.onNext(new DownloadStatus(done.get(), total));
        } finally {
            first.close();
        }
    }

    private void fetchRanges(final String url, final File part, final long total, int threads, final AtomicLong done,
                             final ObservableEmitter<DownloadStatus> emitter) throws Exception {
        try (RandomAccessFile out = new RandomAccessFile(part, "rw")) {
            out.setLength(total);
        }
        int count = (int) Math.min(threads, total / MIN_RANGE);
        long size = total / count;
        ExecutorService pool = Executors.newFixedThreadPool(count);
        try {
            List<Future<Void>> parts = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                final long from = i * size;
                final long to = i == count - 1 ? total - 1 : from + size - 1;
                parts.add(pool.submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        Request request = new Request.Builder().url(url).header("Range", "bytes=" + from + "-" + to).build();
                        try (Response response = client.newCall(request).execute();
                             RandomAccessFile out = new RandomAccessFile(part, "rw")) {
                            if (response.code() != 206 || response.body() == null) {
                                throw new IOException("HTTP " + response.code() + " for range of " + url);
                            }
                            out.seek(from);
                            copy(response.body().byteStream(), out, total, done, emitter);
                        }
                        return null;
                    }
                }));
            }
            for (Future<Void> f : parts) {
                f.get();
            }
        } finally {
            pool.shutdownNow();
        }
    }

    private static void copy(InputStream in, RandomAccessFile out, long total, AtomicLong done,
                             ObservableEmitter<DownloadStatus> emitter) throws IOException {
        byte[] buffer = new byte[8192];
        long lastReport = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (emitter.isDisposed()) {
                return;
            }
            out.write(buffer, 0, n);
            long now = done.addAndGet(n);
            long time = System.currentTimeMillis();
            if (time - lastReport > 200) {
                lastReport = time;
                synchronized (emitter) {
                    emitter.onNext(new DownloadStatus(now, total));
                }
            }
        }
    }
}
