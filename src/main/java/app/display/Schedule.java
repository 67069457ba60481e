package app.display;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** The month shown in the journey calendar and the days in it with a workout. */
public class Schedule {
    public LocalDateTime startTime = LocalDateTime.now();
    public LocalDateTime endTime = LocalDateTime.now();
    public List<Integer> dayNumbers = new ArrayList<>();
}
