/*
 * Stand-in for the outside framework's BaseRepository: the operations every repository offers.
 */
package com.lorrevo.framework.beans.core.base;

import java.util.List;

public interface BaseRepository<D> {

    int insert(D record);

    int insertSingle(D record);

    int batchInsert(List<D> records);

    int deleteByPk(D record);

    int updateByPk(D record);

    D queryByPk(D record);

    List<D> queryList(D record);

    List<D> queryListByPage(D record);
}
