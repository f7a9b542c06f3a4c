{
  "latestalbum": [
    {
      "id": "3",
      "name": "Latest Mountains",
      "photo": "http://albums.example/files/latest/3/0.jpg"
    },
    {
      "id": "4",
      "name": "Latest City",
      "photo": "http://albums.example/files/latest/4/0.jpg"
    }
  ],
  "albumphoto": [
    {
      "photo": "http://albums.example/files/latest/3/0.jpg",
      "aid": "3"
    },
    {
      "photo": "http://albums.example/files/latest/3/1.jpg",
      "aid": "3"
    },
    {
      "photo": "http://albums.example/files/latest/3/2.jpg",
      "aid": "3"
    },
    {
      "photo": "http://albums.example/files/latest/3/3.jpg",
      "aid": "3"
    },
    {
      "photo": "http://albums.example/files/latest/4/0.jpg",
      "aid": "4"
    },
    {
      "photo": "http://albums.example/files/latest/4/1.jpg",
      "aid": "4"
    },
    {
      "photo": "http://albums.example/files/latest/4/2.jpg",
      "aid": "4"
    },
    {
      "photo": "http://albums.example/files/latest/4/3.jpg",
      "aid": "4"
    }
  ]
}
