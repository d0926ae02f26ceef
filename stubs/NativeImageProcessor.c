/* SKELETON: placeholder until the real native filters are written. */
int native_image_processor_placeholder;
