package com.synorio.app

enum class ResourceStatus { LOADING, SUCCESS, ERROR }

/** A value on its way: its status, the data once there, and a message or error when it failed. */
data class Resource<T>(
    val status: ResourceStatus,
    val data: T? = null,
    val message: String? = null,
    val error: Throwable? = null
)
