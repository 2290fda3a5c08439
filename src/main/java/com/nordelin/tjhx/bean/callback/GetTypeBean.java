/*
 * Carries a list of type entries. Each entry has a numeric id, a name, two picture strings and an
 * array of further ids. The list and its arrays are stored and returned as given, with no copy.
 */
package com.nordelin.tjhx.bean.callback;

import com.nordelin.tjhx.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GetTypeBean extends BaseBean {
    /**
     * Null until setTypeList is called; an empty list and a missing list are different states for
     * callers.
     */
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<TypeListBean> typeList) {
        this.typeList = typeList;
    }

    /**
     * Implements Serializable so one entry can be written with Java serialization; every field is
     * an int, String or String[], and all of those serialize.
     */
    public static class TypeListBean implements Serializable {
        private int typeId;
        private String typeName;
        private String indexPic;
        private String listPic;
        /**
         * These ids are Strings although typeId is an int. The getter returns the stored array
         * itself, so a caller that writes into it changes this bean.
         */
        private String[] typeIds;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIndexPic() {
            return indexPic;
        }

        public void setIndexPic(String indexPic) {
            this.indexPic = indexPic;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String[] getTypeIds() {
            return typeIds;
        }

        public void setTypeIds(String[] typeIds) {
            this.typeIds = typeIds;
        }
    }
}
