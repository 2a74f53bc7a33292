package com.lorradex.annotation;

/**
 * 混淆时保留的元数据标记（island 各包共用，原先以 he/meta/widget.meta 等名字导入）。
 * 用法里既有 value = {...} 也有 values = {...}。
 */
public @interface KeepMetadata {
    int[] value() default {};

    int[] values() default {};
}
