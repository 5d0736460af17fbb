package com.eric.wewo.report;

import com.eric.wewo.StringTable;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Helper class which is a filter for error report files.
 * 
 * 助手类，它是一个错误报告文件的过滤器
 * 
 */
class ReportFileFilter implements FilenameFilter {

	/**
	 * Owning error reporter.
	 */
	final ErrorReporter reporter;

	/**
	 * Constructs new instance.
	 * 
	 * @param reporter
	 *            ErrorReporter class.
	 */
	ReportFileFilter(ErrorReporter reporter) {
		this.reporter = reporter;
	}

	/**
	 * Accepts all files with the report file suffix.
	 */
	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(StringTable.lookup(""));
	}
}
