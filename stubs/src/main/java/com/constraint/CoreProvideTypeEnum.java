// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): where scoring runs.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD
}
