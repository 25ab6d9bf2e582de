/*
 * Carries a three-level area tree: provinces hold cities and cities hold districts. Each node has
 * a numeric id and a name. The lists have no setters, so the tree stays as loaded.
 */
package com.daltavio.entity;

import java.util.List;

/**
 * The province, city and district tree read from the address asset. Ids are numeric, as the
 * address selector needs.
 */
public class ProvinceEntity {

  /**
   * Top of the tree; reaching a district means walking data, then city_list, then district_list.
   */
  private List<Province> data;

  public List<Province> getData() {
    return data;
  }

  public static class Province {

    private int area_id;
    private String area_name;
    private List<City> city_list;

    public int getArea_id() {
      return area_id;
    }

    public String getArea_name() {
      return area_name;
    }

    public List<City> getCity_list() {
      return city_list;
    }

    public static class City {

      private int area_id;
      private String area_name;
      private List<County> district_list;

      public int getArea_id() {
        return area_id;
      }

      public String getArea_name() {
        return area_name;
      }

      public List<County> getDistrict_list() {
        return district_list;
      }

      /**
       * Leaf level, with no child list.
       */
      public static class County {

        private int area_id;
        private String area_name;

        public int getArea_id() {
          return area_id;
        }

        public String getArea_name() {
          return area_name;
        }
      }
    }
  }
}
