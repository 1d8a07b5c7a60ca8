/*
 * Stand-in for the outside framework's BaseRepositoryImpl: copies each DO to its PO and hands it
 * to the MyBatis mapper, then copies the rows back; pageSet carries the count of a paged query.
 */
package com.lorrevo.framework.beans.core.base;

import com.lorrevo.framework.beans.core.util.BeanUtility;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseRepositoryImpl<D, P, M extends BaseMapper<P>> implements BaseRepository<D> {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private M mapper;

    public M getMapper() {
        return mapper;
    }

    @SuppressWarnings("unchecked")
    private <C> Class<C> typeArgument(int index) {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) type.getGenericSuperclass()).getRawType() != BaseRepositoryImpl.class) {
            type = type.getSuperclass();
        }
        return (Class<C>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[index];
    }

    protected P toPo(D record) {
        return record == null ? null : beanCopy(record, this.<P>typeArgument(1));
    }

    public int insert(D record) {
        return getMapper().insert(toPo(record));
    }

    public int insertSingle(D record) {
        return insert(record);
    }

    public int batchInsert(List<D> records) {
        int num = 0;
        for (D record : records) {
            num += insert(record);
        }
        return num;
    }

    public int deleteByPk(D record) {
        return getMapper().deleteByPk(toPo(record));
    }

    public int updateByPk(D record) {
        return getMapper().updateByPk(toPo(record));
    }

    @SuppressWarnings("unchecked")
    public D queryByPk(D record) {
        P found = getMapper().queryByPk(toPo(record));
        return found == null ? null : beanCopy(found, (Class<D>) record.getClass());
    }

    @SuppressWarnings("unchecked")
    public List<D> queryList(D record) {
        return beansCopy(getMapper().queryList(toPo(record)), (Class<D>) record.getClass());
    }

    @SuppressWarnings("unchecked")
    public List<D> queryListByPage(D record) {
        P param = toPo(record);
        List<P> found = getMapper().queryListByPage(param);
        pageSet(found, param);
        pageSet(found, record);
        return beansCopy(found, (Class<D>) record.getClass());
    }

    /** 记录分页查询的总条数: 分页拦截器已计数时沿用, 否则为结果条数 */
    public void pageSet(List<?> list, Object param) {
        if (param instanceof BaseInfo) {
            ((BaseInfo) param).setTotal(PageInterceptor.totalOf(list));
        }
    }

    public void pageSetMap(List<Map<String, Object>> list, Object param) {
        pageSet(list, param);
    }

    public <O> O beanCopy(Object source, O target) {
        return BeanUtility.beanCopy(source, target);
    }

    public <O> O beanCopy(Object source, Class<O> targetClass) {
        return BeanUtility.beanCopy(source, targetClass);
    }

    public <O> List<O> beansCopy(List<?> sources, Class<O> targetClass) {
        return BeanUtility.beansCopy(sources, targetClass);
    }
}
