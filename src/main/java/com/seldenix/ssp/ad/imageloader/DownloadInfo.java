/*
 * Plain mutable record of one download: file name, source URL, total length in bytes, bytes
 * already written, a stop request flag and an in-progress flag. A downloader reads these values to
 * resume and writes them back as it goes; nothing here validates or synchronises them.
 */
package com.seldenix.ssp.ad.imageloader;

public class DownloadInfo {
	// 文件名称
	private String fileName;
	// 下载链接
	private String url;
	// 文件长度
	private int length;
	// 已下载的长度
	private int finished;
	// 线程运行状态-------停止与执行
	private boolean stop = false;
	// 线程是否执行
	private boolean downLoading = false;

	public DownloadInfo() {
		super();
	}

	/**
	 * Length and finished start at zero and both flags at false until a downloader sets them.
	 */
	public DownloadInfo(String fileName, String url) {
		super();
		this.fileName = fileName;
		this.url = url;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFinished() {
		return finished;
	}

	public int getLength() {
		return length;
	}

	public String getUrl() {
		return url;
	}

	public boolean isDownLoading() {
		return downLoading;
	}

	public boolean isStop() {
		return stop;
	}

	public void setDownLoading(boolean downLoading) {
		this.downLoading = downLoading;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
