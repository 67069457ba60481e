package com.evronia.core.body.home.workout.jian032c.db
