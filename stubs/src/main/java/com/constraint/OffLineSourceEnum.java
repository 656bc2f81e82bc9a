// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): which offline resources to use.
package com.constraint;

public enum OffLineSourceEnum {
    SOURCE_EN
}
