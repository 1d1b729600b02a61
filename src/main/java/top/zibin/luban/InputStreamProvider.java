package top.zibin.luban;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片输入流来源: every open() gives a new stream over the same image.
 */
public interface InputStreamProvider {

    InputStream open() throws IOException;
}
