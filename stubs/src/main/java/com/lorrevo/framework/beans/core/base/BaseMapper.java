/*
 * Stand-in for the outside framework's BaseMapper: the statements every mapper XML holds.
 */
package com.lorrevo.framework.beans.core.base;

import java.util.List;

public interface BaseMapper<T> {

    int insert(T record);

    int insertSelective(T record);

    int deleteByPk(T record);

    int updateByPk(T record);

    int updateSelective(T record);

    T queryByPk(T record);

    List<T> queryList(T record);

    List<T> queryListByPage(T record);
}
