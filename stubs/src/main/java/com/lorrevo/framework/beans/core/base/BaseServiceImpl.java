/*
 * Stand-in for the outside framework's BaseServiceImpl: copies each DTO to its DO and hands it to
 * the repository, then copies the answer back.
 */
package com.lorrevo.framework.beans.core.base;

import com.lorrevo.framework.beans.core.util.BeanUtility;
import org.springframework.beans.BeanUtils;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseServiceImpl<T, D, R extends BaseRepository<D>> implements BaseService<T> {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private R repository;

    public R getRepository() {
        return repository;
    }

    @SuppressWarnings("unchecked")
    protected Class<D> getDoClass() {
        Class<?> type = getClass();
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)
                || ((ParameterizedType) type.getGenericSuperclass()).getRawType() != BaseServiceImpl.class) {
            type = type.getSuperclass();
        }
        return (Class<D>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
    }

    protected D toDo(T dto) {
        return dto == null ? null : beanCopy(dto, getDoClass());
    }

    public int insert(T record) {
        return getRepository().insert(toDo(record));
    }

    public int insertSingle(T record) {
        return getRepository().insertSingle(toDo(record));
    }

    public int batchInsert(List<T> records) {
        return getRepository().batchInsert(beansCopy(records, getDoClass()));
    }

    public int deleteByPk(T record) {
        return getRepository().deleteByPk(toDo(record));
    }

    public int updateByPk(T record) {
        return getRepository().updateByPk(toDo(record));
    }

    @SuppressWarnings("unchecked")
    public T queryByPk(T record) {
        D found = getRepository().queryByPk(toDo(record));
        return found == null ? null : (T) beanCopy(found, record.getClass());
    }

    @SuppressWarnings("unchecked")
    public List<T> queryList(T record) {
        return (List<T>) beansCopy(getRepository().queryList(toDo(record)), record.getClass());
    }

    @SuppressWarnings("unchecked")
    public List<T> queryListByPage(T record) {
        D param = toDo(record);
        List<D> found = getRepository().queryListByPage(param);
        if (record instanceof BaseInfo && param instanceof BaseInfo) {
            ((BaseInfo) record).setTotal(((BaseInfo) param).getTotal());
        }
        return (List<T>) beansCopy(found, record.getClass());
    }

    public <O> O beanCopy(Object source, O target) {
        return BeanUtility.beanCopy(source, target);
    }

    public <O> O beanCopy(Object source, Class<O> targetClass) {
        return BeanUtility.beanCopy(source, targetClass);
    }

    /** ignoreNull 为 true 时源对象的空值不复制 */
    public <O> O beanCopy(Object source, Class<O> targetClass, boolean ignoreNull) {
        return source == null ? null : BeanUtility.beanCopy(source, BeanUtils.instantiateClass(targetClass), ignoreNull);
    }

    public <O> List<O> beansCopy(List<?> sources, Class<O> targetClass) {
        return BeanUtility.beansCopy(sources, targetClass);
    }
}
