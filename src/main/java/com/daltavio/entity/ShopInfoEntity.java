package com.daltavio.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The booking shop: is_deposit is 0 while no deposit is paid, the banner items, the goods and
 * the flat list of categories (level 0 are top categories, the others name theirs in pid).
 */
public class ShopInfoEntity {

  private int is_deposit;
  private List<AtsEntity> ats;
  private List<GoodsEntity> goods;
  private List<CatEntity> cat;

  public int getIs_deposit() {
    return is_deposit;
  }

  public List<AtsEntity> getAts() {
    return ats;
  }

  public List<GoodsEntity> getGoods() {
    return goods;
  }

  public List<CatEntity> getCat() {
    return cat;
  }

  /**
   * One banner item: its picture path.
   */
  public static class AtsEntity {

    private String pic;

    public String getPic() {
      return pic;
    }
  }

  /**
   * One goods item. cat_id is a numeric string; parent_id is the id of the top category.
   * dataNUll marks a placeholder standing for a category whose goods are not loaded yet.
   */
  public static class GoodsEntity {

    public boolean dataNUll;

    private String goods_id;
    private String goods_name;
    private String picture;
    private String rent_price;
    private String cat_id;
    private int parent_id;
    private int cart_number;
    private int origin_number;

    public String getGoods_id() {
      return goods_id;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public void setGoods_name(String goods_name) {
      this.goods_name = goods_name;
    }

    public String getPicture() {
      return picture;
    }

    public String getRent_price() {
      return rent_price;
    }

    public void setRent_price(String rent_price) {
      this.rent_price = rent_price;
    }

    public String getCat_id() {
      return cat_id;
    }

    public void setCat_id(String cat_id) {
      this.cat_id = cat_id;
    }

    public int getParent_id() {
      return parent_id;
    }

    public void setParent_id(int parent_id) {
      this.parent_id = parent_id;
    }

    public void setCart_number(int cart_number) {
      this.cart_number = cart_number;
    }

    public void setOrigin_number(int origin_number) {
      this.origin_number = origin_number;
    }
  }

  /**
   * One category. cat_id and pid are numeric strings. smallCartList holds the child categories
   * of a top category; it starts empty and is filled on the client.
   */
  public static class CatEntity {

    private String cat_id;
    private String cat_name;
    private int level;
    private String pid;
    private List<CatEntity> smallCartList = new ArrayList<>();

    public String getCat_id() {
      return cat_id;
    }

    public void setCat_id(String cat_id) {
      this.cat_id = cat_id;
    }

    public String getCat_name() {
      return cat_name;
    }

    public int getLevel() {
      return level;
    }

    public String getPid() {
      return pid;
    }

    public List<CatEntity> getSmallCartList() {
      return smallCartList;
    }

    /**
     * Two categories are the same category when their cat_id is equal, so a probe holding only a
     * cat_id finds its category in a list.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof CatEntity)) {
        return false;
      }
      String other = ((CatEntity) o).cat_id;
      return cat_id == null ? other == null : cat_id.equals(other);
    }

    @Override
    public int hashCode() {
      return cat_id == null ? 0 : cat_id.hashCode();
    }

    /**
     * Orders categories by their numeric cat_id, smallest first.
     */
    public static class CartComparator implements Comparator<CatEntity> {

      @Override
      public int compare(CatEntity o1, CatEntity o2) {
        int id1 = Integer.parseInt(o1.getCat_id());
        int id2 = Integer.parseInt(o2.getCat_id());
        return id1 < id2 ? -1 : (id1 == id2 ? 0 : 1);
      }
    }
  }
}
