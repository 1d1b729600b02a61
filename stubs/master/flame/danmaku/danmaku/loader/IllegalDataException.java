// Stand-in for DanmakuFlameMaster's IllegalDataException: a loader could not read its input.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(String message) {
        super(message);
    }
}
