package top.zibin.luban;

/**
 * 压缩条件: true when the image at path is to be compressed.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
