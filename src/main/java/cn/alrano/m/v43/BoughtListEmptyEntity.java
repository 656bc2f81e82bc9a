/*
 * Entity type that declares no members beyond those of CommonViewEntity.
 */
package cn.alrano.m.v43;

import cn.alrano.m.model.CommonViewEntity;

public class BoughtListEmptyEntity extends CommonViewEntity {
}
