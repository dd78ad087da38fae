package com.ralnoren.khb.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * 带节的ini文件读取：[section] 下的 key=value，以 ; 或 # 开头的行为注释
 */
public class IniReaderHasSection {

    private final Map<String, Map<String, String>> sections = new HashMap<>();

    public IniReaderHasSection(File file) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            // Keys before the first section header go under the empty section name.
            Map<String, String> current = new HashMap<>();
            sections.put("", current);
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    String name = line.substring(1, line.length() - 1).trim();
                    current = sections.get(name);
                    if (current == null) {
                        current = new HashMap<>();
                        sections.put(name, current);
                    }
                    continue;
                }
                int index = line.indexOf('=');
                if (index > 0) {
                    current.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
                }
            }
        } finally {
            reader.close();
        }
    }

    /**
     * 取某节下某键的值，节或键不存在时返回 null
     */
    public String getValue(String section, String key) {
        Map<String, String> values = sections.get(section);
        return values == null ? null : values.get(key);
    }
}
