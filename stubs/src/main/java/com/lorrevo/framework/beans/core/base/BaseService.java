/*
 * Stand-in for the outside framework's BaseService: the operations every facade service offers.
 */
package com.lorrevo.framework.beans.core.base;

import java.util.List;

public interface BaseService<T> {

    int insert(T record);

    int insertSingle(T record);

    int batchInsert(List<T> records);

    int deleteByPk(T record);

    int updateByPk(T record);

    T queryByPk(T record);

    List<T> queryList(T record);

    List<T> queryListByPage(T record);
}
