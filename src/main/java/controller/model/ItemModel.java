package controller.model;

/**
 * Public fields, read and written directly; there are no accessors.
 */
public class ItemModel extends Entity{
	  public String imgUrl;//图片地址
	  public int imgRes;//图片资源id
	  public String title;//标题
	  public long id;//id
	  public int height;//高度
}
