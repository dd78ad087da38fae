package com.evtatro.bean;

import com.ralnoren.khb.base.CommonData;
import com.ralnoren.khb.utils.IniReaderHasSection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

/**
 * 检测更新的结果，由版本检测的回复（ini 文件 [androidapk] 节的 name 和 version）与本机版本号比较得出
 */
public class UpdateAppBean {

    private final DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * 读取版本检测的回复；回复读不出或不是 ini 时抛出 UncheckedIOException
     */
    public static UpdateAppBean read(ResponseBody body, int localVersion) {
        try {
            File file = File.createTempFile("update", ".ini");
            IniReaderHasSection reader;
            try {
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                reader = new IniReaderHasSection(file);
            } finally {
                file.delete();
            }
            String name = reader.getValue("androidapk", "name");
            String version = reader.getValue("androidapk", "version");
            if (name == null || version == null) {
                throw new IOException("no [androidapk] name and version");
            }
            UpdateAppBean bean = new UpdateAppBean();
            bean.data.needUpdate = Integer.parseInt(version) > localVersion ? 1 : 0;
            bean.data.content = "最新版本apk名字：" + name + "\n最新版本apk版本号：" + version + "\n本地apk版本号：" + localVersion;
            bean.data.downloadurl = CommonData.mainUrl + "/update/" + name;
            return bean;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class DataBean {
        private int needUpdate;
        private String content;
        /**
         * 1 为必须更新（不能忽略）；版本检测的回复不带此项
         */
        private int enforce;
        private String downloadurl;

        public int getNeedUpdate() {
            return needUpdate;
        }

        public String getContent() {
            return content;
        }

        public int getEnforce() {
            return enforce;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
