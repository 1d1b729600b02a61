// Stand-in for the dongao DLNA library (com.dongao.screen): watcher of the cast screen's state (no state events are sent).
package com.dongao.screen.Interface;

public interface ScreenStateMonitorListener {
}
