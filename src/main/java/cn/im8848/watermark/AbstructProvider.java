/*
 * Declares one source that supplies a list of Folder objects.
 */
package cn.im8848.watermark;

import java.util.List;

/**
 * Abstruct Provide
 * 
 * 
 */
public interface AbstructProvider {

	public List<Folder> getFolderList();

}
