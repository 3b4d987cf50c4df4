/*
 * Declares an empty config type with no fields or methods of its own.
 */
package com.cyvelix.config;

public class LookFeedBackActivityParamsConfig {
}
