/*
 * Models a recycling point result: the point itself, an int sweep value, a list of AtsEntity
 * entries and a list of equipment groups, each holding AddrDetailEntity items. The outer classes
 * are plain getter/setter holders. Only AddrDetailEntity implements Parcelable, so a single detail
 * can be put in a Parcel while the rest cannot. Lists are stored and returned as the same
 * references, with no copying, and stay null until set.
 */
package com.daltavio.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecyclePointEntity {
  private RecyclingPointEntity recycling_point;
  /**
   * sweep is set and read as a plain int; nothing in this class interprets it.
   */
  private int sweep;
  private List<AtsEntity> ats;
  private List<EquipmentResEntity> equipment_res;

  public RecyclingPointEntity getRecycling_point() {
    return recycling_point;
  }

  public void setRecycling_point(RecyclingPointEntity recycling_point) {
    this.recycling_point = recycling_point;
  }

  public int getSweep() {
    return sweep;
  }

  public void setSweep(int sweep) {
    this.sweep = sweep;
  }

  public List<AtsEntity> getAts() {
    return ats;
  }

  public void setAts(List<AtsEntity> ats) {
    this.ats = ats;
  }

  public List<EquipmentResEntity> getEquipment_res() {
    return equipment_res;
  }

  public void setEquipment_res(List<EquipmentResEntity> equipment_res) {
    this.equipment_res = equipment_res;
  }

  /**
   * Describes the point by name and address with two separate int fields, distance and distances,
   * each set and read on its own.
   */
  public static class RecyclingPointEntity {

    private String name;
    private String address;
    private int distance;
    private int distances;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getAddress() {
      return address;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public int getDistance() {
      return distance;
    }

    public void setDistance(int distance) {
      this.distance = distance;
    }

    public int getDistances() {
      return distances;
    }

    public void setDistances(int distances) {
      this.distances = distances;
    }
  }

  /**
   * Every field here is a String, ids and skip_priority included, so any numeric use needs parsing
   * by the caller.
   */
  public static class AtsEntity {

    private String ats_id;
    private String name;
    private String pic;
    private String link;
    private String goods_id;
    private String shop_id;
    private String skip_priority;

    public String getAts_id() {
      return ats_id;
    }

    public void setAts_id(String ats_id) {
      this.ats_id = ats_id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getPic() {
      return pic;
    }

    public void setPic(String pic) {
      this.pic = pic;
    }

    public String getLink() {
      return link;
    }

    public void setLink(String link) {
      this.link = link;
    }

    public String getGoods_id() {
      return goods_id;
    }

    public void setGoods_id(String goods_id) {
      this.goods_id = goods_id;
    }

    public String getShop_id() {
      return shop_id;
    }

    public void setShop_id(String shop_id) {
      this.shop_id = shop_id;
    }

    public String getSkip_priority() {
      return skip_priority;
    }

    public void setSkip_priority(String skip_priority) {
      this.skip_priority = skip_priority;
    }
  }

  /**
   * Groups detail items under one addr_name, with an int re_show stored as given.
   */
  public static class EquipmentResEntity {

    private String addr_name;
    private int re_show;
    /**
     * addr_detail may be null or empty; no code here checks it.
     */
    private List<AddrDetailEntity> addr_detail;

    public String getAddr_name() {
      return addr_name;
    }

    public void setAddr_name(String addr_name) {
      this.addr_name = addr_name;
    }

    public int getRe_show() {
      return re_show;
    }

    public void setRe_show(int re_show) {
      this.re_show = re_show;
    }

    public List<AddrDetailEntity> getAddr_detail() {
      return addr_detail;
    }

    public void setAddr_detail(List<AddrDetailEntity> addr_detail) {
      this.addr_detail = addr_detail;
    }

    /**
     * Only this level is Parcelable. Its parcel order differs from the field declaration order, so
     * the constructor and writeToParcel must be read against each other, not against the field
     * list.
     */
    public static class AddrDetailEntity implements Parcelable {

      private String rp_id;
      private String name;
      private String dp_number;
      private String addr_name;
      private String addr_note;
      private String re_id;
      private String re_type_name;
      private String launch_equipment_name;
      private String note;
      private List<String> img_arr;
      /**
       * Both ints are declared on one line; in the parcel working_status comes right after note,
       * but re_type only after reclaimed_number.
       */
      private int working_status, re_type;
      private String rp_equipment_id;
      private int cabinet_number;//仓内数量
      private int reclaimed_number;//已回收数量

      /**
       * Reads rp_equipment_id first even though it is declared late; the sequence is nine strings,
       * four ints, re_type_name, then the image list.
       */
      protected AddrDetailEntity(Parcel in) {
        rp_equipment_id = in.readString();
        rp_id = in.readString();
        name = in.readString();
        dp_number = in.readString();
        addr_name = in.readString();
        addr_note = in.readString();
        re_id = in.readString();
        launch_equipment_name = in.readString();
        note = in.readString();
        working_status = in.readInt();
        cabinet_number = in.readInt();
        reclaimed_number = in.readInt();
        re_type = in.readInt();
        re_type_name = in.readString();
        // readArrayList returns a raw ArrayList, assigned unchecked to List<String>; a null list
        // written by writeList reads back as null, and the loader of this class resolves element
        // types.
        img_arr = in.readArrayList(getClass().getClassLoader());
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same sequence the Parcel constructor reads; changing one side alone
        // misaligns every later field.
        dest.writeString(rp_equipment_id);
        dest.writeString(rp_id);
        dest.writeString(name);
        dest.writeString(dp_number);
        dest.writeString(addr_name);
        dest.writeString(addr_note);
        dest.writeString(re_id);
        dest.writeString(launch_equipment_name);
        dest.writeString(note);
        dest.writeInt(working_status);
        dest.writeInt(cabinet_number);
        dest.writeInt(reclaimed_number);
        dest.writeInt(re_type);
        dest.writeString(re_type_name);
        // writeList tags each element with its type, which readArrayList uses to rebuild the
        // strings.
        dest.writeList(img_arr);
      }

      @Override
      public int describeContents() {
        // Zero: no file descriptors in the parcel.
        return 0;
      }

      /**
       * The Parcelable contract looks up this public static field; it rebuilds a detail through
       * the protected Parcel constructor.
       */
      public static final Creator<AddrDetailEntity> CREATOR = new Creator<AddrDetailEntity>() {
        @Override
        public AddrDetailEntity createFromParcel(Parcel in) {
          return new AddrDetailEntity(in);
        }

        @Override
        public AddrDetailEntity[] newArray(int size) {
          return new AddrDetailEntity[size];
        }
      };

      /**
       * Accessors below pass values through unchanged; none checks ranges or copies the image
       * list.
       */
      public String getRp_id() {
        return rp_id;
      }

      public void setRp_id(String rp_id) {
        this.rp_id = rp_id;
      }

      public String getName() {
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getDp_number() {
        return dp_number;
      }

      public void setDp_number(String dp_number) {
        this.dp_number = dp_number;
      }

      public String getAddr_name() {
        return addr_name;
      }

      public void setAddr_name(String addr_name) {
        this.addr_name = addr_name;
      }

      public String getAddr_note() {
        return addr_note;
      }

      public void setAddr_note(String addr_note) {
        this.addr_note = addr_note;
      }

      public String getRe_id() {
        return re_id;
      }

      public void setRe_id(String re_id) {
        this.re_id = re_id;
      }

      public String getLaunch_equipment_name() {
        return launch_equipment_name;
      }

      public void setLaunch_equipment_name(String launch_equipment_name) {
        this.launch_equipment_name = launch_equipment_name;
      }

      public String getNote() {
        return note;
      }

      public void setNote(String note) {
        this.note = note;
      }

      public int getWorking_status() {
        return working_status;
      }

      public void setWorking_status(int working_status) {
        this.working_status = working_status;
      }

      /**
       * cabinet_number and reclaimed_number are stored independently; nothing here keeps one
       * within the other.
       */
      public int getCabinet_number() {
        return cabinet_number;
      }

      public void setCabinet_number(int cabinet_number) {
        this.cabinet_number = cabinet_number;
      }

      public int getReclaimed_number() {
        return reclaimed_number;
      }

      public void setReclaimed_number(int reclaimed_number) {
        this.reclaimed_number = reclaimed_number;
      }

      public int getRe_type() {
        return re_type;
      }

      public void setRe_type(int re_type) {
        this.re_type = re_type;
      }

      public String getRe_type_name() {
        return re_type_name;
      }

      public void setRe_type_name(String re_type_name) {
        this.re_type_name = re_type_name;
      }

      /**
       * Returns the stored list itself, which may be null, so edits by the caller change this
       * item.
       */
      public List<String> getImg_arr() {
        return img_arr;
      }

      public void setImg_arr(List<String> img_arr) {
        this.img_arr = img_arr;
      }

      /**
       * Though declared and accessed last, this id is the first value in the parcel.
       */
      public String getRp_equipment_id() {
        return rp_equipment_id;
      }

      public void setRp_equipment_id(String rp_equipment_id) {
        this.rp_equipment_id = rp_equipment_id;
      }
    }
  }
}
