/*
 * Builds a multipart form for an image upload: each image path is scaled through ImageUtils and
 * added as a "files" part, then the optional fid, tid and rpid text fields follow.
 */
package com.mivara.client.net;

import com.mivara.client.utils.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBuilderUp {
    /**
     * 图片类型
     */
    private static final MediaType MEDIA_TYPE_IMG = MediaType.parse("image/*");

    /**
     * 构建带 fid、tid、rpid 表单字段的 multipartBody
     */
    public static MultipartBody filesToMultipartBody(List<String> files, String fid, String tid, String redid) {
        //多类型表单数据构建
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //储存图片对应key的集合
        Map<String, RequestBody> bodyMap = new HashMap<>();
        if (files != null && !files.isEmpty())
            for (String image : files) {
                RequestBody imageBody = RequestBody.create(MEDIA_TYPE_IMG, ImageUtils.scaleImgForUpload(image));
                bodyMap.put("files\";filename=\"1.png", imageBody);
                // Every image goes under the same part name "files" with the fixed filename
                // "1.png", whatever its source path.
                builder.addFormDataPart("files", "1.png", imageBody);
            }

        // A null argument leaves its field out, and redid is sent as rpid. With no files and all
        // three fields null, OkHttp's build() throws IllegalStateException, since a multipart body
        // needs at least one part.
        if (fid != null) {
            builder.addFormDataPart("fid", fid);
        }
        if (tid != null) {
            builder.addFormDataPart("tid", tid);
        }
        if (redid != null) {
            builder.addFormDataPart("rpid", redid);
        }
        return builder.build();
    }
}
