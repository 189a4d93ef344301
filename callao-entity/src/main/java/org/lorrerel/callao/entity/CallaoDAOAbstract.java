package org.lorrerel.callao.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAOImpl;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityEnum;

/**
 * What every XDAOAbstract shares on top of TopiaDAOImpl: its CallaoEntityEnum constant, and the
 * containment finders on a collection property.
 */
public abstract class CallaoDAOAbstract<E extends TopiaEntity> extends TopiaDAOImpl<E> {

    @Override
    public TopiaEntityEnum getTopiaEntityEnum() {
        return CallaoDAOHelper.CallaoEntityEnum.valueOf(getEntityClass());
    }

    /**
     * @return the entities whose collection property holds every given value
     */
    public List<E> findAllContainsProperties(String property, Collection<?> values)
            throws TopiaException {
        StringBuilder hql = new StringBuilder("FROM ")
                .append(getTopiaEntityEnum().getImplementationFQN()).append(" e WHERE 1 = 1");
        List<Object> params = new ArrayList<Object>();
        for (Object value : values) {
            String name = "v" + params.size();
            hql.append(" AND :").append(name).append(" MEMBER OF e.").append(property);
            params.add(name);
            params.add(value);
        }
        return findAllByQuery(hql.toString(), params.toArray());
    }

    /**
     * @return one of the entities found by findAllContainsProperties, null if none
     */
    public E findContainsProperties(String property, Collection<?> values)
            throws TopiaException {
        List<E> result = findAllContainsProperties(property, values);
        return result.isEmpty() ? null : result.get(0);
    }
}
