/*
 * Empty CommonViewEntity subclass; its runtime type alone sets it apart.
 */
package cn.alrano.m.v42;

import cn.alrano.m.model.CommonViewEntity;

public class XhhAlbumCommentMoreEntity extends CommonViewEntity {
}
